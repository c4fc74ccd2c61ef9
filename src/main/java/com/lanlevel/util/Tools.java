package com.lanlevel.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.lanlevel.activity.R;
import com.lanlevel.base.AsyncImageLoader;

/**
 * 工具类 of the older screens: their saved values (SystemConfig), images from urls, theme tiles.
 */
public class Tools {

	private static final String PREFS = "SystemConfig";

	/** Loads the saved values into SystemConfig. */
	public static void initDefaultValues(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		// Any saved value but "0", a missing one included, counts as first.
		SystemConfig.IsFirstAction = !"0".equals(sp.getString("IsFirstAction", "1"));
		// A missing key keeps the current field value rather than clearing it.
		SystemConfig.CityName = sp.getString("CityName", SystemConfig.CityName);
		SystemConfig.Latitude = sp.getString("Latitude", SystemConfig.Latitude);
		SystemConfig.Longitude = sp.getString("Longitude", SystemConfig.Longitude);
		SystemConfig.TicketGetPeopleName = sp.getString("TicketGetPeopleName", SystemConfig.TicketGetPeopleName);
		SystemConfig.TicketGetPeopleMobile = sp.getString("TicketGetPeopleMobile", SystemConfig.TicketGetPeopleMobile);
		SystemConfig.TicketBookPeopleName = sp.getString("TicketBookPeopleName", SystemConfig.TicketBookPeopleName);
		SystemConfig.TicketBookPeopleMobile = sp.getString("TicketBookPeopleMobile", SystemConfig.TicketBookPeopleMobile);
	}

	public static void saveInfo(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	/** Shows the image at url in the view once it is loaded. */
	public static void setViewImage(final ImageView view, String url) {
		// A non-null return is shown at once; the callback sets the image if it arrives later. A
		// null drawable never clears the view.
		Drawable cached = new AsyncImageLoader().loadDrawable(url,
				new AsyncImageLoader.ImageCallback() {
					public void imageLoaded(Drawable drawable, String imageUrl) {
						if (drawable != null) {
							view.setImageDrawable(drawable);
						}
					}
				});
		if (cached != null) {
			view.setImageDrawable(cached);
		}
	}

	/** The tile image of a theme: drawable t_button<themeId>, or the first tile. */
	public static int themeTile(String themeId) {
		try {
			// Found by field name through reflection, e.g. themeId "3" gives t_button3; an unknown
			// id falls back to t_button1.
			return R.drawable.class.getField("t_button" + themeId).getInt(null);
		} catch (Exception e) {
			return R.drawable.t_button1;
		}
	}

	/**
	 * @return 1 if the chosen city is one of the app's cities (R.array.city_data), 2 if it has no
	 *         sceneries on offer
	 */
	public static int decideCity(Activity activity) {
		for (String city : activity.getResources().getStringArray(R.array.city_data)) {
			// Each entry's city is the text before its first "-"; the match must be exact, case
			// included.
			if (city.split("-")[0].equals(SystemConfig.CityName)) {
				return 1;
			}
		}
		// Any city not in the list gives 2.
		return 2;
	}
}
