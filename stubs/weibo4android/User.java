/* Stand-in for weibo4android User: the signed-in user's name as the sign-in service gives it. */
package weibo4android;

public class User {
	private final String name;

	User(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
