/* Stand-in for the Baidu map SDK 1.x MKAddrInfo: a geocoding answer (the app asks for none). */
package com.baidu.mapapi;

public class MKAddrInfo {
}
