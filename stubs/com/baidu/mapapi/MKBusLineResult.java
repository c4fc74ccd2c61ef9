/* Stand-in for the Baidu map SDK 1.x MKBusLineResult: a bus line answer (the app asks for none). */
package com.baidu.mapapi;

public class MKBusLineResult {
}
