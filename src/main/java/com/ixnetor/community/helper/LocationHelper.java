/*
 * Asks for location permission, takes one position fix from the network or GPS provider, and posts
 * it to the server with submitLocationInfo. Denied permission, no enabled provider, a provider
 * being disabled, a 60-second timeout and the first fix all end in submitLocationInfo, which sends
 * empty strings when there is no fix. That method also cancels the timeout and unregisters the
 * listener, so at most one fix is reported per start. The single instance keeps the
 * LocationManager and listener so cleanup removes the same listener that was registered.
 */
package com.ixnetor.community.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.ixtevo.base.BaseBean;
import com.ixtevo.http.connection.HttpRxCallbackSubscriber;
import com.ixtevo.permission.manager.PermissionMananger;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class LocationHelper
{
	private LocationManager mLocationManager;
	private Location mLocation;
	private String mLocationProvider;

	private static LocationHelper instance;

	/**
	 * Every call takes the class lock, and the instance is created lazily on the first call.
	 */
	public static LocationHelper getInstance()
	{
		synchronized (LocationHelper.class)
		{
			if (instance == null)
			{
				instance = new LocationHelper();
			}
		}
		return instance;
	}

	private LocationHelper()
	{
	}

	/**
	 * 获取gps和定位
	 */
	public void startLocation()
	{
		// If permission is refused, empty coordinates are still reported.
		PermissionMananger.getInstances().requestLocationPermission(isAllow -> {
			if (isAllow)
			{
				getLocation();
			} else
			{
				submitLocationInfo("","");
			}
		});
	}

	private void getLocation()
	{
		try
		{
			mLocationManager = (LocationManager) BaseApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
		} catch (Exception e)
		{
			// If this throws, the field keeps its earlier value, so on a first call the null check
			// below stops the method after the empty report.
			submitLocationInfo("","");
		}

		if (mLocationManager == null)
		{
			return;
		}
		List<String> providers = mLocationManager.getProviders(true);
		// The network provider wins when both providers are enabled.
		if (providers.contains(LocationManager.NETWORK_PROVIDER))
		{
			mLocationProvider = LocationManager.NETWORK_PROVIDER;
		} else if (providers.contains(LocationManager.GPS_PROVIDER))
		{
			mLocationProvider = LocationManager.GPS_PROVIDER;
		} else
		{
			submitLocationInfo("","");
			YzToastUtils.show(ResourceUtils.getString(R.string.notice_open_gps));
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if (ActivityCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
					ActivityCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				LogUtils.debug("---------------------------23没有权限定位");
				return;
			}
		}
		// If neither permission is granted, the method returns quietly, with no report and no
		// timeout posted.
		if (ActivityCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ActivityCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
		{
			LogUtils.debug("---------------------------没有权限定位");
			return;
		}
		// The timeout is posted before updates are requested, so a provider that never delivers a
		// fix still ends with an empty report after 60000 ms.
		BaseApplication.commonHandler.postDelayed(mRunnable, 1000 * 60);
		// Updates are requested at most every 5000 ms and 3 m, but the first fix calls
		// submitLocationInfo, which removes this listener.
		mLocationManager.requestLocationUpdates(mLocationProvider, 5000, 3, locationListener);
	}

	private Runnable mRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			submitLocationInfo("","");
		}
	};
	LocationListener locationListener = new LocationListener()
	{
		// Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras)
		{
		}

		// Provider被enable时触发此函数，比如GPS被打开
		@Override
		public void onProviderEnabled(String provider)
		{
		}

		// Provider被disable时触发此函数，比如GPS被关闭
		@Override
		public void onProviderDisabled(String provider)
		{
			// A provider switched off while waiting ends the attempt with empty coordinates.
			submitLocationInfo("","");
			YzToastUtils.show(ResourceUtils.getString(R.string.notice_open_gps));
		}

		//当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
		@Override
		public void onLocationChanged(Location location)
		{
			// Coordinates become decimal strings by concatenation, so a latitude of 31.2 is sent
			// as "31.2".
			submitLocationInfo(location.getLatitude() + "", location.getLongitude() + "");
		}
	};

	public void submitLocationInfo(String lat, String ltd)
	{
		// Cancelling the timeout first keeps it from sending a second, empty report after a real
		// fix.
		BaseApplication.commonHandler.removeCallbacks(mRunnable);
		removeLocationUpdatesListener();
		HttpUtils.requestSubmitLocationInfo(lat, ltd).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>()
		{
			@Override
			public void onSuccess(BaseBean bean)
			{
				// The server response is not used.
				if (bean.httpRequestHasData())
				{
				}
			}

			@Override
			public void onFailed(Throwable e)
			{
			}
		});
	}

	public void removeLocationUpdatesListener()
	{
		// On API 23 and above, the listener is only removed when at least one location permission
		// is still granted.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			if (ActivityCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
					ActivityCompat.checkSelfPermission(BaseApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				return;
			}
		}
		if(mLocationManager!=null){
			mLocationManager.removeUpdates(locationListener);
		}
	}
}
