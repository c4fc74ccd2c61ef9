/* Stand-in for the Umeng update SDK UpdateResponse: the newer version's log, download path and name. */
package com.umeng.update;

public class UpdateResponse {
	public String updateLog;
	public String path;
	public String version;
}
