/*
 * Builds an in-game store overlay with a row of item cards you can drag sideways, a coin counter
 * and a close button. The constructor reads the saved coin balance and walks the chosen display
 * order, deciding for each slot whether to place a card. Each card's buy button acts on the item's
 * action string: it opens an offerwall, plays a rewarded video or starts an in-app purchase flow.
 * When the action is null, it unlocks the item for coins and stores the unlock in preferences.
 * onSceneTouchEvent slides the card container between bounds computed in the constructor. close()
 * detaches the scene, pushes coins back to the game scene and fires the Callback once.
 */
package com.renmelin.store;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import com.facebook.share.widget.AppInviteDialog;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.OfferwallManager;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager.IronSourceTag;
import com.ironsource.mediationsdk.model.OfferwallPlacement;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.superbinogo.jungleboy.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;

import util.GameDataStore;
import util.IabHelper;
import util.IabResult;
import com.renmelin.manager.GameApp;

public final class StoreScene extends Scene {
	/**
	 * Maps display slot to item index, so this order shows items 5 to 8 first and then items 0 to
	 * 4; it is used when normalOrder is false.
	 */
	private static final int[] rowOrderReversed = { 5, 6, 7, 8, 0, 1, 2, 3, 4 };
	private static final int[] rowOrderNormal = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
	/**
	 * Passed to startIntentSenderForResult and stored on the billing helper so the activity result
	 * can be matched to this purchase.
	 */
	private static final int REQUEST_CODE_PURCHASE = 10001;
	/**
	 * Set true on each press and cleared by a 0.3 s timer; a release counts as a tap only while it
	 * is still true, so long presses buy nothing.
	 */
	private boolean canTap = true;
	private float scrollDelta;
	Callback listener;
	/**
	 * Container X at touch down; each drag position is computed as an offset from it.
	 */
	private float dragStartScroll;
	boolean resetCameraOnExit;
	private BoundCamera camera;
	GameApp game;
	private VertexBufferObjectManager vboManager;
	/**
	 * Field initializers run before the constructor body, so GameApp's activity must already be
	 * set when this scene is created; itemLabels below reads strings from it.
	 */
	Activity activity = GameApp.getInstance().activity;
	/**
	 * Price labels, parallel to itemActions, itemIcons, itemCosts, itemNames and itemKeys; all six
	 * arrays are indexed by item index, not by display slot.
	 */
	private String[] itemLabels = { activity.getString(R.string.store_free),
			activity.getString(R.string.store_free_tapjoy),
			activity.getString(R.string.store_200_coins),
			activity.getString(R.string.store_300_coins),
			activity.getString(R.string.store_300_coins), "$1", "$3", "$9", "$13"
	};
	/**
	 * Per item, one of three things: a special action string, a billing SKU, or null, which means
	 * the item is paid for in coins from itemCosts and recorded under itemKeys.
	 */
	private String[] itemActions = { "WATCH_VIDEO_REWARDED", "TAPJOY_OFFERWALL", null, null, null, "buy_200_coins",
			"mushroom", "flower", "star"
	};
	private Scene parentScene;
	/**
	 * Tile indices into storeIconsRegion.
	 */
	private int[] itemIcons = { 8, 8, 1, 2, 4, 8, 8, 8, 8 };
	/**
	 * Coin prices; they are read only for items whose action is null.
	 */
	private int[] itemCosts = { 0, 0, 200, 300, 300, 0, 0, 0, 0 };
	private String[] itemNames;
	/**
	 * Preference keys set to true in in_app_billing_prefs when a coin item is bought; null for
	 * items not sold for coins.
	 */
	private String[] itemKeys = { null, null, "mushroom", "flower", "hidden_block", null, null, null, null };
	private Engine engine;
	/**
	 * Holds the touch-down X despite its name; zero means no drag is in progress.
	 */
	private float dragStartY = 0;
	private Text coinsLabel;
	private int scrollPage;
	private int[] displayOrder;
	private Music music;
	private int coins;
	private final GameDataStore gameData;
	private Entity itemContainer;
	/**
	 * Right scroll bound: the container's starting X.
	 */
	private float maxScrollX;
	/**
	 * Left scroll bound, recomputed after each card so it ends up tied to the last card placed.
	 */
	private float minScrollX;
	/**
	 * When true, only items whose action is in the allowed list get a card, and null-action coin
	 * items are dropped.
	 */
	private boolean restrictedMode;

	public StoreScene(final BoundCamera camera, GameApp game, VertexBufferObjectManager vboManager,
			Scene parentScene, Engine engine, boolean resetCameraOnExit, int scrollPage,
			Music music, boolean restrictedMode, boolean normalOrder) {
		this.resetCameraOnExit = resetCameraOnExit;
		this.camera = camera;
		this.game = game;
		this.vboManager = vboManager;
		this.parentScene = parentScene;
		this.engine = engine;
		this.scrollPage = scrollPage;
		this.music = music;
		game.storeOpen = true;
		// Refers to the shared static array, so the order must not be modified here.
		displayOrder = normalOrder ? rowOrderNormal : rowOrderReversed;
		gameData = GameDataStore.getInstance(GameApp.getInstance().activity);
		// Balance is loaded once here; refreshCoins reloads it later.
		coins = gameData.getInt("coinsCollectedGP");
		this.restrictedMode = restrictedMode;
		// itemNames has no initializer, so this always builds the names from string resources,
		// some with format arguments.
		if (itemNames == null)
			itemNames = new String[] { activity.getString(R.string.reward_coins, 50),
					activity.getString(R.string.store_tapjoy_coins, 100),
					activity.getString(R.string.store_strawberry),
					activity.getString(R.string.store_lollipop),
					activity.getString(R.string.store_show_hidden),
					activity.getString(R.string.store_200_coins),
					activity.getString(R.string.store_1000_coins),
					activity.getString(R.string.store_5000_coins),
					activity.getString(R.string.store_10000_coins) };

		final SharedPreferences prefs = this.game.activity.getSharedPreferences("in_app_billing_prefs",
				Context.MODE_PRIVATE);

		// Created at the scene's position before setPosition below moves the scene, so maxScrollX
		// records the container's own start X.
		itemContainer = new Entity(getX(), getY());
		maxScrollX = itemContainer.getX();
		// Offsets are half of a 1200 by 704 area, centring the scene on the camera.
		setPosition(camera.getCenterX() - 600.0F, camera.getCenterY() - 352.0F);
		mBackgroundEnabled = false;

		// Wide background sprite; preDraw turns on dithering for it.
		Sprite shade = new Sprite(4800.0F, 352.0F, 9600.0F, 704.0F,
				this.game.backgroundRegion, this.vboManager) {
			@Override
			public final void preDraw(GLState pGL, Camera pCamera) {
				super.preDraw(pGL, pCamera);
				pGL.enableDither();
			}
		};
		attachChild(shade);
		attachChild(itemContainer);
		// The long initial string makes Text allocate room for more characters than later setText
		// calls will need; the real label replaces it right away.
		coinsLabel = new Text(600.0F, 650.0F, this.game.bigFont,
				this.game.activity.getString(R.string.coins) + " XXXXXXXXXXXXXXXXX" + String.valueOf(coins),
				this.game.vbom);
		coinsLabel.setText(this.game.activity.getString(R.string.coins) + " " + String.valueOf(coins));
		attachChild(coinsLabel);

		// Shade X steps by 1200 per page: page 0 gives 4800, page 3 gives 1200, and any page below
		// 0 or above 5 gives -2400.
		if (scrollPage == 0)
			shade.setX(4800.0F);
		else if (scrollPage == 1)
			shade.setX(3600.0F);
		else if (scrollPage == 2)
			shade.setX(2400.0F);
		else if (scrollPage == 3)
			shade.setX(1200.0F);
		else if (scrollPage == 4)
			shade.setX(0.0F);
		else if (scrollPage == 5)
			shade.setX(-1200.0F);
		else
			shade.setX(-2400.0F);

		// X of the first card; shifted right by 60 when only coin items are shown.
		int offX = 150;
		if (this.game.coinItemsOnly)
			offX += 60;
		// Counts cards actually created, so skipped items leave no gap: card n sits at n * 260 +
		// offX.
		int placed = 0;
		for (int i =0 ; i < itemActions.length; i++) {
			// Item index for slot i; with the reversed order, slot 0 gives item 5.
			int idx = displayOrder[i];
			// In restricted mode, a null action or any action outside the list skips the item; for
			// example "star" and the coin items are not shown.
			if (restrictedMode
					&& (itemActions[idx] == null
							|| !(itemActions[idx].equals("INVITE_FRIENDS")
									|| itemActions[idx].equals("TAPJOY_OFFERWALL")
									|| itemActions[idx].equals("WATCH_VIDEO_REWARDED")
									|| itemActions[idx].equals("buy_200_coins") || itemActions[idx].equals("mushroom")
									|| itemActions[idx].equals("flower"))))
				continue;
			// With coinItemsOnly, only null-action items get cards; otherwise every item that
			// passed the restricted check does.
			if (this.game.coinItemsOnly && itemActions[idx] == null || !this.game.coinItemsOnly) {
				// Final copy so the button's anonymous class can capture the item index.
				final int item = idx;
				// rectangle o tren
				Rectangle card = new Rectangle(placed * 260 + offX, 400, 220, 400, vboManager);
				card.setColor(Color.BLACK);
				card.setAlpha(0.5f);
				itemContainer.attachChild(card);

				// icon item
				TiledSprite icon = new TiledSprite(card.getWidth() / 2.0F, card.getHeight() / 6.0F * 4.0F,
						this.game.storeIconsRegion, vboManager);
				// displayOrder[i] is the same value as idx.
				icon.mCurrentTileIndex = itemIcons[displayOrder[i]];
				icon.setScale(1.4f);
				card.attachChild(icon);

				// tieu de item
				Text titleText = new Text(card.getWidth() / 2.0F, card.getHeight() / 8.0F * 7.0F,
						this.game.bigFont, itemNames[displayOrder[i]],
						new TextOptions(HorizontalAlign.CENTER), vboManager);
				titleText.setScale(0.7f);
				card.attachChild(titleText);

				// gia item
				Text priceText = new Text(card.getWidth() / 2.0F, card.getHeight() / 8.0F * 3.0F,
						this.game.bigFont, itemLabels[displayOrder[i]],
						new TextOptions(HorizontalAlign.CENTER), vboManager);
				priceText.setScale(0.7f);
				card.attachChild(priceText);

				// nut gia
				ButtonSprite buyButton = new ButtonSprite (
						card.getWidth() / 2.0F, card.getHeight() / 8.0F * 1.0F,
						this.game.buyButtonRegion, vboManager) {
					// Set on a press on this button, so a release that started elsewhere does not
					// trigger a purchase.
					boolean touchedOnMe = false;

					@Override
					public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionDown()) {
							touchedOnMe = true;
							canTap = true;
							// A new timer is registered on the scene for each press; canTap is
							// shared by every button on the scene.
							registerUpdateHandler(new TimerHandler(0.3f, new ITimerCallback() {
								@Override
								public final void onTimePassed(TimerHandler pModifier) {
									canTap = false;
								}
							}));
						} else if (pSceneTouchEvent.isActionUp() && touchedOnMe && canTap) {
							// Reached on a release that began on this button within 0.3 s of the
							// press.
							if (StoreScene.this.game.clickSound != null)
								StoreScene.this.game.clickSound.play();
							if (itemActions[item] != null) {
								if (itemActions[item].equals("TAPJOY_OFFERWALL")) {
									// Offerwall path: checks initialisation, resolves the
									// placement by name and falls back to the default one, checks
									// the network, then asks the adapter to show it. Each failed
									// check either reports onOfferwallShowFailed or logs, then
									// leaves the block.
									IronSourceObject ironSource = IronSourceObject.getInstance();
									// Labelled block so any failed check can exit at once with
									// break.
									offerwall: {
										try {
											ironSource.mLoggerManager.log(IronSourceTag.API, "showOfferwall()", 1);
											if (!ironSource.isOfferwallInitCompleted()) {
												ironSource.mListenersWrapper.onOfferwallShowFailed(ErrorBuilder.buildInitFailedError("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
														"Offerwall"));
												break offerwall;
											}
											// The name comes from the default placement, so the
											// lookup by name below normally finds that same
											// placement.
											OfferwallPlacement defaultPlacement = ironSource.mCurrentServerResponse.configurations.offerwallConfigurations.defaultPlacement;
											if (defaultPlacement == null)
												break offerwall;
											String placementName = defaultPlacement.placementName;
											String apiCall = "showOfferwall(" + placementName + ")";
											ironSource.mLoggerManager.log(IronSourceTag.API, apiCall, 1);
											try {
												if (!ironSource.isOfferwallInitCompleted()) {
													ironSource.mListenersWrapper.onOfferwallShowFailed(ErrorBuilder.buildInitFailedError("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
															"Offerwall"));
													break offerwall;
												}
												OfferwallPlacement placement = ironSource.mCurrentServerResponse.configurations.offerwallConfigurations.getOfferwallPlacement(placementName);
												if (placement == null) {
													ironSource.mLoggerManager.log(IronSourceTag.API,
															"Placement is not valid, please make sure you are using the right placements, using the default placement.",
															3);
													placement = ironSource.mCurrentServerResponse.configurations.offerwallConfigurations.defaultPlacement;
													if (placement == null) {
														ironSource.mLoggerManager.log(IronSourceTag.API,
																"Default placement was not found, please make sure you are using the right placements.",
																3);
														break offerwall;
													}
												}
												OfferwallManager offerwallManager = ironSource.mOfferwallManager;
												String managerPlacementName = placement.placementName;
												String managerCall = "OWManager:showOfferwall(" + managerPlacementName + ")";
												try {
													// Connectivity is checked against the manager's
													// activity; no connection reports a show failure and
													// stops.
													if (!IronSourceUtils.isNetworkConnected(offerwallManager.mActivity)) {
														offerwallManager.mListenersWrapper.onOfferwallShowFailed(ErrorBuilder.buildNoInternetConnectionShowFailError("Offerwall"));
														break offerwall;
													}
													offerwallManager.mCurrentPlacementName = managerPlacementName;
													OfferwallPlacement managerPlacement = offerwallManager.mServerResponseWrapper.configurations.offerwallConfigurations.getOfferwallPlacement(managerPlacementName);
													if (managerPlacement == null) {
														offerwallManager.mLoggerManager.log(IronSourceTag.INTERNAL,
																"Placement is not valid, please make sure you are using the right placements, using the default placement.",
																3);
														managerPlacement = offerwallManager.mServerResponseWrapper.configurations.offerwallConfigurations.defaultPlacement;
														if (managerPlacement == null) {
															offerwallManager.mLoggerManager.log(IronSourceTag.INTERNAL,
																	"Default placement was not found, please make sure you are using the right placements.",
																	3);
															break offerwall;
														}
													}
													offerwallManager.mLoggerManager.log(IronSourceTag.INTERNAL, managerCall, 1);
													// The offerwall is shown only when the availability
													// flag exists and is true and an adapter is present;
													// otherwise nothing is shown and nothing is
													// reported.
													if (offerwallManager.mIsOfferwallAvailable != null && offerwallManager.mIsOfferwallAvailable.get()
															&& offerwallManager.mAdapter != null) {
														offerwallManager.mAdapter.showOfferwall(String.valueOf(managerPlacement.placementId),
																offerwallManager.mUser.id);
													}
												} catch (Exception managerError) {
													offerwallManager.mLoggerManager.logException(IronSourceTag.INTERNAL, managerCall, managerError);
												}
											} catch (Exception placementError) {
												ironSource.mLoggerManager.logException(IronSourceTag.API, apiCall, placementError);
												ironSource.mListenersWrapper.onOfferwallShowFailed(ErrorBuilder.buildInitFailedError("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
														"Offerwall"));
											}
										} catch (Exception showError) {
											ironSource.mLoggerManager.logException(IronSourceTag.API, "showOfferwall()", showError);
											ironSource.mListenersWrapper.onOfferwallShowFailed(ErrorBuilder.buildInitFailedError("showOfferwall can't be called before the Offerwall ad unit initialization completed successfully",
													"Offerwall"));
										}
									}
								} else if (itemActions[item].equals("INVITE_FRIENDS")) {
									AppInviteDialog.canShow();
								} else if (itemActions[item].equals("WATCH_VIDEO_REWARDED")) {
									// check limit
									game.activity.logEventWithContentId("REWARDED_VIDEO_CLICK","STORE");
									// Midnight today in local time, so the key changes each day
									// and the daily count starts fresh. The count is only read in
									// this file.
									Calendar cal = new GregorianCalendar();
									cal.set(Calendar.HOUR_OF_DAY, 0);
									cal.set(Calendar.MINUTE, 0);
									cal.set(Calendar.SECOND, 0);
									cal.set(Calendar.MILLISECOND, 0);
									String key = String.format(Locale.US, "watchRewardedVideoCount-%d", cal.getTimeInMillis());
									// At 50 or more videos today, a toast is shown instead. Toasts
									// are posted with runOnUiThread because this handler runs on
									// the engine thread.
									if (gameData.getInt(key) >= 50) {
										StoreScene.this.game.activity.runOnUiThread(new Runnable() {
											@Override
											public final void run() {
												Toast.makeText(StoreScene.this.game.activity, R.string.msg_you_reached_the_reward_limit, Toast.LENGTH_SHORT).show();
											}
										});
									} else {
										StoreScene.this.game.activity.showRewardedVideoAd();
									}
								} else {
									// Any other non-null action is treated as an in-app product
									// SKU.
									IabHelper mHelper = game.activity.billingHelper;
									if (mHelper != null)
										mHelper.flagEndAsync();
									game.activity.logEventWithContentId("BUY_CLICK", itemNames[item]);
									// A purchase starts only after billing setup has finished and
									// the helper is not disposed; otherwise an error toast is
									// shown.
									if (mHelper != null && mHelper.setupDone && !mHelper.disposed) {
										// launch the purchase flow for this item
										IabHelper helper = StoreScene.this.game.activity.billingHelper;
										Activity purchaseActivity = StoreScene.this.game.activity;
										String sku = itemActions[item];
										IabHelper.PurchaseFinishedListener purchaseListener = StoreScene.this.game.activity.purchaseFinishedListener;
										helper.checkNotDisposed();
										helper.checkSetupDone("launchPurchaseFlow");
										helper.flagStartAsync("launchPurchaseFlow");
										// The item type is fixed to "inapp", so the subscription
										// branch below cannot run.
										String itemType = "inapp";
										if (itemType.equals("subs") && !helper.subscriptionsSupported) {
											IabResult result = new IabResult(-1009, "Subscriptions are not available.");
											helper.flagEndAsync();
											if (purchaseListener != null)
												purchaseListener.onIabPurchaseFinished(result, null);
										} else if (helper.service != null) {
											try {
												// Requests a buy intent for the SKU. A non-zero
												// response ends the async operation and reports the
												// failure to the listener with a null purchase.
												Bundle buyIntentBundle = helper.service.getBuyIntent(3,
														helper.context.getPackageName(), sku, itemType, "");
												int response = IabHelper.getResponseCodeFromBundle(buyIntentBundle);
												if (response != 0) {
													helper.flagEndAsync();
													IabResult result = new IabResult(response, "Unable to buy item");
													if (purchaseListener != null)
														purchaseListener.onIabPurchaseFinished(result, null);
												} else {
													// On success, the request code, listener and type
													// are stored on the helper so the activity result
													// can complete the flow; then the purchase UI is
													// launched.
													PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
													helper.requestCode = REQUEST_CODE_PURCHASE;
													helper.purchaseListener = purchaseListener;
													helper.purchasingItemType = itemType;
													purchaseActivity.startIntentSenderForResult(pendingIntent.getIntentSender(),
															REQUEST_CODE_PURCHASE, new Intent(), 0, 0, 0);
												}
											} catch (IntentSender.SendIntentException sendError) {
												// Each failure ends the async operation so later
												// purchases can start, and reports a result code to
												// the listener.
												sendError.printStackTrace();
												helper.flagEndAsync();
												IabResult result = new IabResult(-1004, "Failed to send intent.");
												if (purchaseListener != null)
													purchaseListener.onIabPurchaseFinished(result, null);
											} catch (RemoteException remoteError) {
												remoteError.printStackTrace();
												helper.flagEndAsync();
												IabResult result = new IabResult(-1001,
														"Remote exception while starting purchase flow");
												if (purchaseListener != null)
													purchaseListener.onIabPurchaseFinished(result, null);
											}
										}
									} else {
										StoreScene.this.game.activity.runOnUiThread(new ToastRunnable(StoreScene.this, StoreScene.this.game.activity.getString(R.string.msg_inapp_purchase_error)));
									}
								}
							} else {
								// Coin purchase: for example, 350 coins and a cost of 300 leaves
								// 50, which is saved, shown on the label and followed by the
								// unlock flag being set.
								if (coins >= itemCosts[item]) {
									coins -= itemCosts[item];
									// apply writes the balance asynchronously, while the unlock
									// flag below is written with a synchronous commit.
									gameData.edit().putInt("coinsCollectedGP", coins).apply();
									coinsLabel.setText(
											game.activity.getString(R.string.coins) + " "
													+ String.valueOf(coins));
									prefs.edit().putBoolean(itemKeys[item], true).commit();
									StoreScene.this.game.activity.runOnUiThread(new ToastRunnable(StoreScene.this, StoreScene.this.game.activity.getString(R.string.store_purchase_successfull)));
									game.activity.logEventWithContentId("BUY_CLICK", itemNames[item]);

								} else {
									StoreScene.this.game.activity.runOnUiThread(new ToastRunnable(StoreScene.this, StoreScene.this.game.activity.getString(R.string.store_purchase_no_coins)));

								}
							}
						} else if (pSceneTouchEvent.isActionOutside()) {
							// An outside touch or a cancel clears the press, so a later release
							// does not count.
							touchedOnMe = false;
						} else if (pSceneTouchEvent.isActionCancel()) {
							touchedOnMe = false;
						}
						// Calling super keeps the button's pressed and normal visuals in step with
						// the touch.
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
				// Without registering the touch area, onAreaTouched is never called.
				registerTouchArea(buyButton);
				card.attachChild(buyButton);
				placed++;
				// For example, with nine cards and offX 150 the last card is at 2230, giving
				// -(2230 - 1200 + 150) = -1180.
				minScrollX = -(card.getX() - 1200 + 150);
			}
		}

		// button thoat
		ButtonSprite closeButton = new ButtonSprite (
				600, 140, this.game.buttonCancelRegion, vboManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Closes on any release over the button, with no tap-time check.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.isActionUp())
					close();
				return true;
			}
		};
		closeButton.setScale(0.7f);
		this.registerTouchArea(closeButton);
		attachChild(closeButton);

		// Lets other code reach this scene, for example to call refreshCoins; close() clears it.
		game.storeScene = this;
		L = true;
	}

	@Override
	public final boolean onSceneTouchEvent(TouchEvent event) {
		if (event.isActionDown()) {
			// Stores the touch X and the container X where the drag starts.
			dragStartY = event.getX();
			dragStartScroll = itemContainer.getX();
		} else if (event.isActionUp()) {
			dragStartY = 0;
		} else if (event.isActionMove()) {
			// Moves only after a recorded touch-down with X above zero.
			if (dragStartY > 0) {
				// New X is the start X plus the finger's movement; for example, start 0, down at
				// 800, moved to 600 gives -200.
				scrollDelta = dragStartScroll - (dragStartY - event.getX());
				// Movement to the right is capped at maxScrollX, and movement to the left is held
				// at or above minScrollX.
				if (scrollDelta >= dragStartScroll) {
					if (scrollDelta <= maxScrollX)
						itemContainer.setX(scrollDelta);
					else
						itemContainer.setX(maxScrollX);
				} else {
					if (scrollDelta >= minScrollX)
						itemContainer.setX(scrollDelta);
					else
						itemContainer.setX(minScrollX);
				}
			}
		}
		return super.onSceneTouchEvent(event);
	}

	public final void refreshCoins() {
		// Rereads the stored balance, picking up coins granted outside this scene.
		coins = gameData.getInt("coinsCollectedGP");
		coinsLabel.setText(game.activity.getString(R.string.coins) + " " + String.valueOf(coins));
	}

	final void close() {
		// Removes this scene from its parent; the code below restores the state the store changed.
		parentScene.clearChildScene();
		game.storeOpen = false;
		if (game.clickSound != null)
			game.clickSound.play();
		game.storeScene = null;
		if (music != null)
			music.play();
		// Coins are pushed to the game scene only while one exists and the game is not over.
		if (GameApp.getInstance().gameScene != null && !GameApp.getInstance().gameOver) {
			GameApp.getInstance().gameScene.coins = coins;
			GameApp.getInstance().gameScene.updateCoinsText();
			GameApp.getInstance().gameScene.refreshHud();
		}
		if (resetCameraOnExit) {
			// Puts the HUD back at Y 0 for callers that asked for a camera reset.
			camera.mHUD.setY(0);
		}
		if (game.musicEnabled)
			try {
				game.backgroundMusic.play();
			} catch (Exception ex) {
			}
		if (listener != null) {
			listener.onFinished();
			// Cleared after use so the callback fires at most once for each listener set.
			listener = null;
		}
	}

	/**
	 * Notified when the store closes.
	 */
	public interface Callback {
		void onFinished();
	}
}
