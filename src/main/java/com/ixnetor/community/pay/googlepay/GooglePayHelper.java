/*
 * Wraps the IabHelper in-app billing client in a lazily created singleton that clears out owned
 * purchases before each new one and reports progress to a caller's Handler. launchPurchaes sets
 * the helper up once, then queries the inventory and consumes everything in it; that batch
 * consumption sends MUTIL_PURCHASES_COSUME, and the caller's handler can then call
 * lauchPurchaseFlow. The purchase result goes to the PurchaseFinishedListener, a single
 * consumeProduct(Purchase) sends SINGLE_PURCHASES_COSUME, and a purchases-updated broadcast
 * restarts the query. mHelper, mContext and the handler are shared by all callers, and every
 * callback quits once unBindService has cleared mHelper.
 */
package com.ixnetor.community.pay.googlepay;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.pay.googlepay.util.IabBroadcastReceiver;
import com.ixnetor.community.pay.googlepay.util.IabHelper;
import com.ixnetor.community.pay.googlepay.util.IabResult;
import com.ixnetor.community.pay.googlepay.util.Inventory;
import com.ixnetor.community.pay.googlepay.util.Purchase;

import java.util.List;

public class GooglePayHelper implements IabBroadcastReceiver.IabBroadcastListener {
	static final String TAG = "YaBoLiveGooglePay";
	static final int RC_REQUEST = 10001; // arbitrary request code for the purchase flow
	/**
	 * 单个商品消耗结束
	 */
	public final static int SINGLE_PURCHASES_COSUME = 2;

	/**
	 * 消耗商品失败
	 */
	public final static int SINGLE_PURCHASES_CONSUME_FAIL = 5;
	/**
	 * 下单完成，消耗商品成功
	 */
	public final static int SINGLE_PURCHASES_CONSUME_SUCCESS = 4;
	/**
	 * 修复本地订单未消耗
	 */
	public final static int PURCHASES_COSUME_AFTER_FINISH_PURCHAASES = 3;
	/**
	 * Of these message codes, this class itself only sends MUTIL_PURCHASES_COSUME and
	 * SINGLE_PURCHASES_COSUME.
	 */
	public static final int MUTIL_PURCHASES_COSUME = 1;
	private static volatile GooglePayHelper mInstance;

	private Handler mConsumePurchasesHandler;

	private PurchaseFinishedListener purchaseListener;

	private Context mContext;
	private GooglePayHelper() {
	}
	/**
	 * There is one instance per process, so a second caller replaces the context, handler and
	 * purchase listener of the first.
	 */
	public static GooglePayHelper getInstance() {
		if (mInstance == null) {
			synchronized (GooglePayHelper.class) {
				if (mInstance == null) {
					mInstance = new GooglePayHelper();
				}
			}
		}
		return mInstance;
	}
	// The helper object
	private IabHelper mHelper;
	private IabBroadcastReceiver mBroadcastReceiver;

	/**
	 * Each call replaces mContext and the handler, so consumption messages go to the most recent
	 * caller.
	 */
	public void launchPurchaes(final Context context, String purchaseKey, final Handler handler) {
		mContext = context;
		mConsumePurchasesHandler = handler;

		// When setup has already been done, the call goes straight to the inventory query, and no
		// new receiver is registered.
		if (mHelper != null) {
			queryAllInventoryAndConsume(); //消耗所有商品
			return;
		}

		mHelper = new IabHelper(context, purchaseKey);
		mHelper.enableDebugLogging(false);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");

				if (!result.isSuccess()) {
					// Oh noes, there was a problem.
					complain("Problem setting up in-app billing: " + result);
					// The next purchase sets up again; the page closes its loading dialog.
					mHelper = null;
					mConsumePurchasesHandler.sendEmptyMessage(MUTIL_PURCHASES_COSUME);
					return;
				}

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null) return;

				// IAB is fully set up. Now, let's get an inventory of stuff we own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				// The query is started before the receiver is registered, so the first consume
				// pass happens even if registration fails.
				queryAllInventoryAndConsume();

				// Important: Dynamically register for broadcast messages about updated purchases.
				mBroadcastReceiver = new IabBroadcastReceiver(mInstance);
				IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
				// unBindService unregisters through mContext, which a later launchPurchaes call
				// may have replaced.
				mContext.registerReceiver(mBroadcastReceiver, broadcastFilter);
			}
		});

	}

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");
			if (mHelper == null) return;

			//所有购买到订单都消耗

			consumeProduct(inventory.getAllPurchases());
			// Is it a failure?
			if (result.isFailure()) {
				complain("Failed to query inventory: " + result);
				return;
			}
			Log.d(TAG, "Query inventory was successful.");
		}
	};

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
			if (mHelper == null) return;

			if (result.isFailure()) {
				// A response of -1005 skips the error dialog, but its message is still logged.
				if(result.getResponse()!=-1005){
					complain("Error purchasing: " + result);
				}
				LogUtils.debug(result.getMessage());
				return;
			}

			// The purchase is passed on only on success; failures end here without telling
			// purchaseListener.
			if (purchaseListener != null) {
				purchaseListener.purchaseFinished(purchase);
			}

		}
	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
			if (mHelper == null) return;

			// The message is sent before the result is checked, so the caller's dialog closes even
			// when consumption failed.
			if (mConsumePurchasesHandler != null) {
				mConsumePurchasesHandler.sendEmptyMessage(SINGLE_PURCHASES_COSUME);
			}

			if (result.isSuccess()) {
				// successfully consumed
				Log.d(TAG, "Consumption successful. Provisioning.");
			} else {
				complain("Error while consuming: " + result);
			}
			LogUtils.debug(result.getMessage());
			Log.d(TAG, "End consumption flow.");

		}
	};
	IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		@Override
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchases.size() + ", result: " + results.size());
			if (mHelper == null) return;
			if (results.size() > 0) {
				LogUtils.debug(results.get(0).getMessage());
			}
			for (IabResult result : results) {
				LogUtils.debug(result.getMessage());
			}
			LogUtils.debug("Consumption finished. Purchase:" + results.size());
			// The message is sent regardless of the individual results, including when the list is
			// empty, because it only signals that the batch has ended.
			if (mConsumePurchasesHandler != null) {
				mConsumePurchasesHandler.sendEmptyMessage(MUTIL_PURCHASES_COSUME);
			}
		}
	};

	/**
	 * If another async operation is running, the query is not started, no consume follows and no
	 * message reaches the handler.
	 */
	private void queryAllInventoryAndConsume() {
		try {
			mHelper.queryInventoryAsync(mGotInventoryListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error querying inventory. Another async operation in progress.");
			e.printStackTrace();
		}
	}

	private void consumeProduct(List<Purchase> purchases) {
		if (mHelper == null) return;
		try {
			mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error consuming. Another async operation in progress.");
			return;
		}
	}

	public void consumeProduct(Purchase purchase) {
		if (mHelper == null) return;
		try {
			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error consuming. Another async operation in progress.");
			return;
		}
	}

	/**
	 * Same query as queryAllInventoryAndConsume, but it does nothing when setup has not happened
	 * and shows no dialog when busy.
	 */
	public void consumeAllPurchases() {
		try {
			if (mHelper != null) {
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		} catch (IabHelper.IabAsyncInProgressException e) {
			e.printStackTrace();
		}
	}

	/**
	 * orderId rides along as the purchase's extra data, which GooglePayImpl later reads back as
	 * the developer payload. Nothing starts when the helper or activity is null, but the listener
	 * is still replaced.
	 */
	public void lauchPurchaseFlow(Activity activity, String googleProductId, final String orderId, PurchaseFinishedListener purchaseListener) {

		this.purchaseListener = purchaseListener;

		if (mHelper != null && activity != null) {

			try {
				mHelper.launchPurchaseFlow(activity, googleProductId, RC_REQUEST, mPurchaseFinishedListener, orderId);
			} catch (IabHelper.IabAsyncInProgressException e) {
				complain("Error launching purchase flow. Another async operation in progress.");
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns true only when IabHelper recognised and handled the result; a request code of 0
	 * shows the cancel toast in any case.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling
		if (mHelper == null)
			return false;

		if (requestCode == 0) {
			Toast.makeText(mContext, mContext.getString(R.string.cancle_pay), Toast.LENGTH_LONG).show();
		}
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the helper
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void receivedBroadcast() {
		Log.d(TAG, "Received broadcast notification. Querying inventory.");
		try {
			mHelper.queryInventoryAsync(mGotInventoryListener);
		} catch (IabHelper.IabAsyncInProgressException e) {
			complain("Error querying inventory. Another async operation in progress.");
		}
	}

	/**
	 * Shows a dialog built on mContext, so it needs a context that can host dialogs.
	 */
	void complain(String message) {
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(mContext);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}
	/**
	 * 释放Google Pay的帮助类并注销广播
	 */
	public void unBindService() {

		if (mHelper != null) {
			mHelper.disposeWhenFinished();
			if (mContext != null && mBroadcastReceiver != null) {
				mContext.unregisterReceiver(mBroadcastReceiver);
				mBroadcastReceiver = null;
			}
			// Clearing mHelper makes late callbacks return early and makes the next launchPurchaes
			// do a full setup again.
			mHelper = null;
		}
	}
	/**
	 * Returns true when no account of type "com.google" exists or when the first one is null.
	 */
	public boolean isNotLoginGoogleAccount(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");

		if (accounts.length > 0) {
			return accounts[0] == null;
		}

		return true;
	}

}
