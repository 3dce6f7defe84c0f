/* Stand-in for the shop SDK's basic adapter, which chooses the SDK's plain browser. */
package com.youzan.androidsdk.basic;

public class YouzanBasicSDKAdapter {
}
