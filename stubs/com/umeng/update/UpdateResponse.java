// Stand-in for the Umeng update SDK's UpdateResponse: the newer version found by a check.
package com.umeng.update;

public class UpdateResponse {

	public final int versionCode;

	public UpdateResponse(int versionCode) {
		this.versionCode = versionCode;
	}
}
