/*
 * Runs home screen updates posted by other objects. Message 0 comes after a location fix. If no
 * city is stored yet and a city name was located, it looks that name up in the city database and
 * saves the match as the current city. Message 1 moves the ad gallery to home.selectIndex.
 */
package com.lanlevel.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanlevel.db.CityDatabase;
import com.lanlevel.db.CityInfo;
import com.lanlevel.helper.LocationInfo;
import com.lanlevel.util.CommonUtils;

/**
 * 首页消息: 0 the position is known (LocationListener): with no city chosen yet, the located city
 * becomes the current one; 1 the ad gallery moves to home.selectIndex (AdvertisementRotator).
 */
public class HomeHandler extends Handler {

	private HomeActivity home;

	public HomeHandler(HomeActivity home) {
		this.home = home;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Acts only when no city has been stored yet, so a city the user chose earlier is
			// never replaced by the located one.
			if (TextUtils.isEmpty((String) CommonUtils.getCityPreference(home, 2))
					&& LocationInfo.cityName != null) {
				CityDatabase cityDatabase = new CityDatabase(home.getApplicationContext());
				// Every occurrence of one character is removed from the located name before the
				// lookup; a name with no match changes nothing.
				CityInfo city = cityDatabase.queryCity(LocationInfo.cityName.replace("\u5e02", ""));
				// The database is closed right after the one query; the returned CityInfo is used
				// afterwards.
				cityDatabase.close();
				if (city != null) {
					// All four values are saved before refreshCityInfo, which shows the new
					// current city.
					CommonUtils.savePreference(home, "cityId", city.getId());
					CommonUtils.savePreference(home, "cityName", city.getName());
					CommonUtils.savePreference(home, "ProvinceId", city.getProvinceId());
					CommonUtils.savePreference(home, "ProvinceName", city.getProvinceName());
					home.refreshCityInfo();
				}
			}
			break;
		case 1:
			// Lets an index changed off the gallery's own code path take effect through this
			// handler.
			home.gallery.setSelection(home.selectIndex);
			break;
		default:
			break;
		}
	}
}
