/*
 * Hosts an HTML quiz from the app's assets in a full-screen WebView and connects it to native code
 * in both directions. onCreate builds the view and either restores its saved history or loads the
 * main menu page, and onStart turns on JavaScript and registers Java objects the page can call by
 * name. Native code calls into the page by loading javascript: URLs: from the back key, from price
 * updates serialized with Gson, and from the billing listener. The listener starts the game once
 * billing setup finishes and, for each purchased SKU it recognizes, calls a matching unlock
 * function in the page. Each of these paths dereferences mWebView, which onCreate assigns.
 */
package com.dravino.mapquiz;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.dravino.mapquiz.billing.BillingManager;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class MapQuizActivity extends Activity {
	private WebView mWebview;
	Bundle savedInstanceState = null;
	/**
	 * The view inflated in onCreate; every page load and every javascript: call in this class goes
	 * through it.
	 */
	public WebView mWebView;
	/**
	 * Created while the activity object is constructed, before onCreate, so mWebView is still null
	 * at this point; the listener's callbacks read mWebView only when they are invoked, which must
	 * therefore happen after onCreate.
	 */
	UpdateListener updateListener = new UpdateListener(this);





	 @Override
	 protected void onStart() {
         Log.d(TAG,"================== onStart ================"+ new Date().toString());
        // The lifecycle runs onCreate before onStart, so mWebView is set here; setup enables
        // JavaScript and registers the bridge objects each time the activity starts, including a
        // restart after onStop.
        setUpWebViewDefaults(mWebView);
        super.onStart();
        setUpWebViewDefaults(mWebView);
       
	 }
	 
	 
	 @Override
	 protected void onSaveInstanceState(Bundle outState) {
		    super.onSaveInstanceState(outState);
		    // Writes the WebView's back/forward history into the same bundle the system hands back
		    // to onCreate, where restoreState reads it.
		    mWebView.saveState(outState);
		    savedInstanceState = outState;
		}
	 @Override
		protected void onResume() {
	         Log.d(TAG,"================== onResume ================"+ new Date().toString());
			super.onResume();
		}
	 @Override
		protected void onPause() {
			super.onPause();
		}
	 @Override
		protected void onStop() {
			super.onStop();
		}
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 
	 }

	 /**
	  * Builds a name from the current time in milliseconds, for example extension "png" at time
	  * 12345 gives "12345.png"; two calls in the same millisecond return the same name, and a null
	  * extension yields "12345.null" through string concatenation.
	  */
	 public String getFileName(String extension){

         long timeStamp = System.currentTimeMillis();
	    return timeStamp+"."+extension;
	}
	    /**
	     * super.onBackPressed is not called, so the back key does not finish the activity here;
	     * the page's goBackFromBackButton function decides what back means, including whether to
	     * leave.
	     */
	    @Override
	    public void onBackPressed(){
	  		mWebView.loadUrl("javascript:goBackFromBackButton()");


	         
	    }

		/**
		 * Exposed to the page because the activity itself is registered under the name
		 * "MapQuizActivity"; the body is empty, so a call from the page returns without effect.
		 */
		@JavascriptInterface
		public void showExit() {
		}
		public void updatePrices(final Map<String, String> priceDetails){
			// post queues the work on the thread that owns the view, so loadUrl runs there
			// whichever thread calls updatePrices.
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					Gson gson = new Gson();

// convert java object to JSON format,
// and returned as JSON formatted string
					String json = gson.toJson(priceDetails);
					// Gson writes a Map<String,String> as a JSON object, for example
					// {"kenya.purchased":"1.99"}; a null map gives the text "null", so the page
					// receives updatePrices('null').
					System.out.println("json: "+ json);
					mWebView.loadUrl("javascript:updatePrices('" + json + "')");






				}});
		}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView or the platform throws; together
		// with the fullscreen flags this removes the title bar and status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);




		setContentView(R.layout.main);
		// From here on mWebView is non-null, which every other method in this class relies on.
		mWebView = findViewById(R.id.webview1);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Lets the view take part in state saving alongside the explicit saveState call in
		// onSaveInstanceState.
		mWebView.setSaveEnabled(true);
		Log.d(TAG,"================== onCreate ================"+ new Date().toString());
      // Uses the method parameter, not the field of the same name. Short-circuit order matters:
      // with no bundle the menu loads directly; with a bundle restoreState is tried, and only when
      // it returns null (nothing restored) is the menu page loaded, so a restored history is not
      // overwritten.
      if (savedInstanceState == null || mWebView.restoreState(savedInstanceState) == null)
      mWebView.loadUrl("file:///android_asset/html/mainmenu.html");


	}

	/**
	 * Inner class, so it reaches the activity's mWebView directly; every callback that touches the
	 * page wraps loadUrl in mWebView.post so it runs on the view's thread.
	 */
	private class UpdateListener implements BillingManager.BillingUpdatesListener {
		private MapQuizActivity mActivity;
		public UpdateListener(MapQuizActivity activity) {

			mActivity = activity;
		}

		@Override
		public void onBillingClientSetupFinished() {
			// The page's startGame function is invoked from this callback, so game start waits on
			// billing reporting that its setup finished.
			mWebView.post(new Runnable() {
				@Override
				public void run() {
					mWebView.loadUrl("javascript:startGame()");
				}});
		}

		/**
		 * Only logs the token and response code; no page function is called here, so consumption
		 * by itself changes nothing the page shows.
		 */
		@Override
		public void onConsumeFinished(String token, int result) {
			Log.d(TAG, "Consumption finished. Purchase token: " + token + ", result: " + result);

			// Compares against the billing library's OK response code; any other code, including
			// user cancellation or errors, takes the failure log branch.
			if (result == BillingClient.BillingResponseCode.OK) {
				Log.d(TAG, "Consumption successful. Provisioning.");

			}
			else {
				Log.d(TAG, "Consumption failed.");
			}


			Log.d(TAG, "End consumption flow.");
		}

		/**
		 * Turns each completed purchase into an unlock call in the page. The list must be non-null
		 * because the for-each loop dereferences it; an empty list does nothing.
		 */
		@Override
		public void onPurchasesUpdated(List<Purchase> purchases) {
			for (Purchase purchase : purchases) {
				// Purchases in any other state, such as pending, are skipped, so content is
				// unlocked only for purchases the billing library reports as PURCHASED.
				if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
					continue;
				}
				// Only the first SKU of each purchase is read, both here and in the switch, so a
				// purchase carrying several SKUs unlocks just the first one.
				Log.d(TAG, purchase.getSkus().get(0)+"=========================");
				// each purchased SKU unlocks its content in the web page
				switch (purchase.getSkus().get(0)) {


				// String switch matching uses equals, so SKUs must match exactly and
				// case-sensitively; for example "kenya.purchased" reaches unlockKenyaP() further
				// down, while "Kenya.purchased" matches no case.
				case "tanzania.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					// Every case follows this pattern: log, then post one page function call;
					// posts run in queue order, so unlocks reach the page in the same order as the
					// purchase list.
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockTanzaniaP()");
						}});





					break;
				case "nigeria.purchased":
						Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockNigeriaP()");
							}});





						break;
				case "caribbean.purchased":
						Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockCaribbeanP()");
							}});





						break;
				case "ecuador.purchased":
							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
							mWebView.post(new Runnable() {
								@Override
								public void run() {
									mWebView.loadUrl("javascript:unlockEcuadorP()");
								}});





							break;
				case "china.purchased":
						Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockChinaP()");
							}});
						
						
						
						
						
						break;
					case "uruguay.purchased":
						Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockUruguayP()");
							}});
						
						
						
						
						
						break;
					case "mexico.purchased":
							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
							mWebView.post(new Runnable() {
								@Override
								public void run() {
									mWebView.loadUrl("javascript:unlockMexicoP()");
								}});
							
							
							
							
							
							break;
						case "madagascar.purchased":
								Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
								mWebView.post(new Runnable() {
									@Override
									public void run() {
										mWebView.loadUrl("javascript:unlockMadagascarP()");
									}});
								
								
								
								
								
								break;
							case "india.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											// The page function names do not all follow the
											// unlock<Region>P pattern (this one, and those for
											// japan, germany, uk, sweden, turkey and us among
											// others); any rename on the page side must be copied
											// here exactly as written.
											mWebView.loadUrl("javascript:unlockIINP()");
										}});
								
								
								
								
								
								break;
				case "venezuela.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockVenezuelaP()");
						}});




					break;
				case "ethiopia.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockEthiopiaP()");
						}});




					break;
				case "kenya.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockKenyaP()");
						}});




					break;
				case "paraguay.purchased":
						Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockParaguayP()");
							}});






					break;
								case "nepal.purchased":
										Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
										mWebView.post(new Runnable() {
											@Override
											public void run() {
												mWebView.loadUrl("javascript:unlockNepalP()");
											}});
								
								
								
								
								
								break;
								case "bolivia.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockBoliviaP()");
										}});
								
								
								
								
								
								break;
								case "peru.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockPeruP()");
										}});
								
								
								
								
								
								break;
								case "guyana.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockGuyanaP()");
										}});




									break;
								case "suriname.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockSurinameP()");
										}});






									break;
								case "colombia.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockColombiaP()");
										}});






									break;
								case "egypt.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockEgyptP()");
										}});






									break;

								case "libya.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockLibyaP()");
										}});






									break;

								case "chile.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockChileP()");
										}});






									break;

								case "brazil.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockBrazilP()");
										}});






									break;
									case "cambodia.purchased":
										Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
										mWebView.post(new Runnable() {
											@Override
											public void run() {
												mWebView.loadUrl("javascript:unlockCambodiaP()");
											}});
									
									
									
									
									
									break;
				case "centralamerica.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockCentralAmericaP()");
						}});
					
					
					
					
					
					break;
					case "bangladesh.purchased":
						Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockBangladeshP()");
							}});
						
						
						
						
						
						break;
				case "vietnam.purchased": 							
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockVietnamP()");
						}});
				
				
				
				
				
				break;
						case "thailand.purchased": 							
							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
							mWebView.post(new Runnable() {
								@Override
								public void run() {
									mWebView.loadUrl("javascript:unlockThailandP()");
								}});
						
						
						
						
						
						break;
				case "malaysia.purchased": 							
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockMalaysiaP()");
						}});
				
				
				
				
				
				break;
				case "indonesia.purchased": 							
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockIndonesiaP()");
						}});
				
				
				
				
				
				break;
				case "philippines.purchased": 							
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockPhilippinesP()");
						}});
				
				
				
				
				
				break;
				// Package SKUs call a single page function of their own; whatever a package
				// unlocks beyond that is decided by the page, not here.
				case "worldpackage.purchased": 							
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockWorldPackageP()");
						}});
				
				
				
				
				
				break;
				
				case "japan.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockIJAP()");
							}});
						
						
						
						
						
						break;
						case "southkorea.purchased":
							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
							mWebView.post(new Runnable() {
								@Override
								public void run() {
									mWebView.loadUrl("javascript:unlockSouthKoreaP()");
								}});
							
							
							
							
							
							break;
					case "asiapackage.purchased":
						Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
						mWebView.post(new Runnable() {
							@Override
							public void run() {
								mWebView.loadUrl("javascript:unlockAsiaPackageP()");
							}});
						
						
						
						
						
						break;
					case "australia.purchased": 							
							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
							mWebView.post(new Runnable() {
								@Override
								public void run() {
									mWebView.loadUrl("javascript:unlockAustraliaP()");
								}});
							
							
							
							
							
							break;
					case "newzealand.purchased": 							
							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
							mWebView.post(new Runnable() {
								@Override
								public void run() {
									mWebView.loadUrl("javascript:unlockNewZealandP()");
								}});
							
							
							
							
							
							break;
							case "oceaniapackage.purchased": 							
								Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
								mWebView.post(new Runnable() {
									@Override
									public void run() {
										mWebView.loadUrl("javascript:unlockOceaniaPackageP()");
									}});
							
							
							
							
							
							break;
				// The SKU and the page function differ in wording here (ireland versus
				// RepublicOfIreland), so the two must be kept in step by hand.
				case "ireland.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockRepublicOfIrelandP()");
						}});
					
					
					
					
					
					break;
				case "canada.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockCanadaP()");
						}});
					
					
					
					
					
					break;
				case "greenland.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockGreenlandP()");
						}});
					
					
					
					
					
					break;

						case "benelux.purchased":
							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
							mWebView.post(new Runnable() {
								@Override
								public void run() {
									mWebView.loadUrl("javascript:unlockBeneluxP()");
								}});
							
							
							
							
							
							break;
							case "spain.purchased":
								Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
								mWebView.post(new Runnable() {
									@Override
									public void run() {
										mWebView.loadUrl("javascript:unlockSpainP()");
									}});
								
								
								
								
								
								break;
								case "france.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockFranceP()");
										}});
									
									
									
									
									
									break;
								case "switzerland.purchased": 							
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockSwitzerlandP()");
										}});
								
								
								
								
								
								break;
								case "italy.purchased":
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockItalyP()");
										}});
									
									
									
									
									
									break;
								case "germany.purchased": 							
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockIGEP()");
										}});
								
								
								
								
								
								break;
				case "uk.purchased": 							
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockIUKP()");
						}});
				
				
				
				
				
				break;
								case "sweden.purchased": 							
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockISWP()");
										}});
								
								
								
								
								
								break;
				// The log call sits on the same line as the case label but belongs to this case as
				// usual.
				case "mongolia.purchased": 							Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockMongoliaP()");
						}});
				
				
				
				
				
				break;
								case "russia.purchased": 							
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockRussiaP()");
										}});
								
								
								
								
								
								break;
								case "turkey.purchased": 							
									Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
									mWebView.post(new Runnable() {
										@Override
										public void run() {
											mWebView.loadUrl("javascript:unlockITUP()");
										}});
								
								
								
								
								
								break;
				case "azerbaijan.purchased": 							
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockAzerbaijanP()");
						}});
				
				
				
				
				
				break;
				case "middleeast.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockMiddleEastP()");
						}});
				break;
				case "us.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockIUSP()");
						}});
				break;
				case "argentina.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockArgentinaP()");
						}});
				break;
				case "europepackage.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockEuropePackageP()");
						}});
				break;
				case "africapackage.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockAfricaPackageP()");
						}});
				break;
				case "americaspackage.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockAmericasPackageP()");
						}});
				break;
				case "uganda.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockUgandaP()");
						}});
				break;
				case "iran.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockIranP()");
						}});
				break;
				case "northwestafrica.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockNorthWestAfricaP()");
						}});
				break;
				// Last case; there is no default branch, so a purchased SKU that matches no case
				// produces only the log line above the switch and no page call.
				case "hongkong.purchased":
					Log.d(TAG, "Congratulations!!!"+purchase.getSkus().get(0));
					mWebView.post(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:unlockHongKongP()");
						}});
				break;
			}
				
				
				}
			}
	}
	
		
		
	private void loadWebView(){
		Log.d(TAG,"================== on Finito Bilo ================"+ new Date().toString());

	}
	    /**
	     * NewApi is suppressed because some calls below, such as
	     * WebView.enableSlowWholeDocumentDraw, need a higher API level than lint assumes.
	     */
	    @SuppressLint("NewApi")
		private void setUpWebViewDefaults(WebView webView) {

	        WebSettings settings = webView.getSettings();

	        // Enable Javascript
	        settings.setJavaScriptEnabled(true);
	        // Each call creates new bridge objects; the page reaches them through these exact
	        // global names, so renaming one here requires the same change in the page scripts.
	        webView.addJavascriptInterface(new AudioInterface(this), "audioPlayer");
	        webView.addJavascriptInterface(new FacebookInterface(this), "FacebookInterface");
			// Registering the activity exposes only its @JavascriptInterface methods on platform
			// levels that require the annotation, which in this class means showExit.
			webView.addJavascriptInterface(this, "MapQuizActivity");
	        // BillingInterface is given the activity's single UpdateListener; that listener's
	        // callbacks are where billing results become javascript: calls back into the page.
	        BillingInterface billingInterface = new BillingInterface(updateListener, this);
	        webView.addJavascriptInterface(billingInterface, "BillingInterface");
			webView.addJavascriptInterface(new RatingsInterface(this), "RatingsInterface");


			// Wide viewport plus overview mode makes the page lay out at its own declared width
			// and then scale down to fit the screen.
			settings.setUseWideViewPort(true);
	        settings.setLoadWithOverviewMode(true);
	        
	        // All zoom is disabled, so the user cannot pinch-zoom away from the fitted layout.
	        settings.setBuiltInZoomControls(false);
	        settings.setDisplayZoomControls(false);
			settings.setSupportZoom(false);
	        // Static and process-wide rather than tied to this view: WebViews draw the whole
	        // document instead of only the visible part.
	        WebView.enableSlowWholeDocumentDraw();
	        
	        // The argument is a percentage; 1 asks for the smallest scale, so the overview-mode
	        // fit decides the actual starting zoom.
	        webView.setInitialScale(1);
	        webView.getSettings().setLoadWithOverviewMode(true);
	        webView.getSettings().setUseWideViewPort(true);
	        // Turns on localStorage and sessionStorage for the page; without it, page scripts that
	        // use web storage fail.
	        settings.setDomStorageEnabled(true);

	        // Enables the WebView's database storage API for the page, alongside DOM storage
	        // above.
	        webView.getSettings().setDatabaseEnabled(true);
	    }
	}
