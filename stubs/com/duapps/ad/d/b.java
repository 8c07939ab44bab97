// Stand-in for the Baidu (DU) ad SDK's native-ads loader. No ad network, so it has nothing to load.
package com.duapps.ad.d;

public class b {
}
