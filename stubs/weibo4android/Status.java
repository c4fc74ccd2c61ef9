/* Stand-in for weibo4android Status: a posted message as the sign-in service stored it. */
package weibo4android;

public class Status {
	private final long id;
	private final String text;

	Status(long id, String text) {
		this.id = id;
		this.text = text;
	}

	public long getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
