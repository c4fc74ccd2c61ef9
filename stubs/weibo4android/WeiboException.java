/* Stand-in for weibo4android WeiboException: a failed call to the sign-in service, with its HTTP status. */
package weibo4android;

public class WeiboException extends Exception {
	private final int statusCode;

	public WeiboException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public WeiboException(Exception cause) {
		super(cause);
		statusCode = -1;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
