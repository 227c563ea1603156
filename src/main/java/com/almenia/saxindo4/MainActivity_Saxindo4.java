/*
 * Plays eleven bundled raw-resource tracks in a VideoView, lets the user pick one from a grid of
 * titles, and shows native, banner and interstitial ads around that. onCreate builds the grid and
 * starts the Play All chain at "Music 1". A grid tap goes through playSaxo, which loops a single
 * track or, for "Play All", hands over to playAll. playAll plays each track once and, on
 * completion, loads the title it stored in judulSaxoBerikut. The back key, the grid tap and the
 * interstitial's close callback share gridClick to decide whether closing the ad leads to the exit
 * dialog.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_Saxindo4 extends Activity {
	/**
	 * Created once in onCreate and reloaded after every close, so a later tap or back press finds
	 * a loaded ad if the request succeeded.
	 */
	private InterstitialAd mInterstitialAd;
	private int nomorJudul, widthLayar;
	private GridView gridView;
	private Animation animSlide;
	private String judulSaxo,judulSaxoBerikut;
	private TextView tv_message;
	/**
	 * True after a grid tap and false after a back press; onAdClosed reads it so only an ad shown
	 * for the back key ends in the exit dialog.
	 */
	private boolean gridClick;
	private LinearLayout layoutInduk;
	
	private VideoView myVideoView1;
	/**
	 * Start offset read by both prepared listeners: at 0 the video starts from the beginning, and
	 * any other value seeks there and stays paused.
	 */
	private int position = 0;
	private AdView mAdView,mAdView2,mAdView3;
	
	private MediaController mediaControls1;
	/**
	 * Grid index of the title painted red; it is INVALID_POSITION (-1) until the first tap.
	 */
	private int previousSelectedPosition = AdapterView.INVALID_POSITION;
	private Handler handler = new Handler();
	float posisiX = 0;
	private Drawable[] backgrounds = new Drawable[3];
	/**
	 * Array order is grid order, so index 0 is the "Play All" cell; each text is also a switch key
	 * in playSaxo and playAll.
	 */
	static final String[] titles = new String[] { 
		
		"Play All",
		"Music 1",
		"Music 2",
		"Music 3",
		"Music 4",
		"Music 5",
		"Music 6",
		"Music 7",
		"Music 8",
		"Music 9",
		"Music 10",
		"Music 11",	
			};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_saxindo4);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// supaya layar tidak di nonaktifkan oleh system
		nomorJudul = 1;
		// Populating Banner Ad *************************************************************************************************************************************************************
		    NativeExpressAdView adView = this.findViewById(R.id.adView);
		    // Start loading the ad in the background.
		    adView.loadAd(new AdRequest.Builder().build());

		    adView.setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build());

		// Built with the application context and given its unit id before the first load request.
		mInterstitialAd = new InterstitialAd(getApplicationContext());// create object
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// A newly created ad has nothing loaded yet, so this starts the first request.
		if (!mInterstitialAd.isLoaded()) {
			requestNewInterstitial();
		}
        mInterstitialAd.setAdListener(new AdListener() {
        
        @Override
        public void onAdClosed() {
       	 // Requests the next ad as soon as one closes, so each close is followed by a new load.
       	 requestNewInterstitial();
       	 // After a back press gridClick is false, so closing the ad carries on to the exit
       	 // question; after a grid tap playback simply continues.
       	 if (!gridClick) {  
             showDialogFinish();
       	 }            
        }   
        
    });
		// Populating Banner Ad *********************************************************************************************************
	    mAdView = findViewById(R.id.ad_view);
		mAdView.loadAd(new AdRequest.Builder().build());
		// Populating Banner Ad *************************************************************************************************************************************************************
		mAdView2 = findViewById(R.id.ad_view2);
		mAdView2.loadAd(new AdRequest.Builder().build());
		gridView = findViewById(R.id.gridView1);
		tv_message = findViewById(R.id.tv_message);
		 
		   // Instantiating an array list from the titles
		   final List<String> titleList = new ArrayList<String>(Arrays.asList(titles));
		 
		   // This is the array adapter, it takes the context of the activity as a 
		   // first parem, the type of list view as a second parem and your 
		   // array as a third parem. 		 
		   ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		     android.R.layout.simple_list_item_1, 
		     titleList)
		   
		   {
		 
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		     // The cast holds because android.R.layout.simple_list_item_1 is a single TextView;
		     // super.getView reuses convertView when one is given.
		     TextView tv = (TextView) super.getView(position, convertView, parent);
		     tv.setTextColor(Color.WHITE);
		     // Each rebind resets the cell to white and then repaints the last tapped title red, so
		     // the red highlight is restored after cells are redrawn or reused.
		     if(position == previousSelectedPosition) {
		    	 // This must be the same red as the one set in onItemClick, or a redrawn cell and
		    	 // a freshly tapped cell would differ.
		    	 tv.setTextColor(Color.parseColor("#B40404")); // merah
		     }
		     tv.setGravity(Gravity.CENTER);
		     tv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		     tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		     
		     
		     
		     tv.setText(titleList.get(position));
		      
		     
		     return tv;
		    }       
		   };    
		   	   
		   
		   gridView.setAdapter(adapter);
		   gridView.setOnItemClickListener(new OnItemClickListener() {
			   	@Override
				public void onItemClick(AdapterView<?> parent, final View view,
						final int position, long id) {
			   		
			   			// The tapped cell's text selects the track, so each entry in titles must
			   			// match a case label in playSaxo and playAll exactly.
			   			judulSaxo = ((TextView) view).getText().toString();
			   			playSaxo(judulSaxo);
			   			gridClick = true;
			   			
			   			// With no ad loaded, the tap only switches tracks and moves the highlight.
			   			if(mInterstitialAd.isLoaded()) {
                        	mInterstitialAd.show();}
			   		
			   			// Children are counted from the first visible cell.
			   			final TextView previousSelectedView = (TextView) gridView.getChildAt(previousSelectedPosition - gridView.getFirstVisiblePosition());
			   			// On the first tap previousSelectedPosition is still INVALID_POSITION and there is
			   			// no earlier cell to reset; one scrolled off was reset by getView.
			   			if (previousSelectedView != null) {
			   				
			                previousSelectedView.setSelected(false);
			                previousSelectedView.setTextColor(Color.WHITE);
			                
			            }
			   			TextView tvClicked = (TextView) view;
			   			tvClicked.setTextColor(Color.parseColor("#B40404"));
			   			
			   			// Stored for both getView and the next tap, which reset this cell to
			   			// white.
			   			previousSelectedPosition = position;

				}
			});		   
		    
		
	// The view must be looked up before playAll, which anchors the controller to it and loads a
	// URI into it.
	myVideoView1 = findViewById(R.id.video_view1);
	judulSaxo = "Music 1";
	// Starting through playAll rather than playSaxo means the app opens in the chained Play All
	// mode rather than looping one track.
	playAll(judulSaxo);
	tv_message.setText("Music : Bengawan Solo");		
	}
	
        

	/**
	 * Converts density-independent pixels to pixels with the display density and truncates the
	 * result; for example 10 dp at density 1.5 gives 15, and 18 dp at 2.0 gives 36.
	 */
	public static int getPixelsFromDPs(Activity activity, int dps){
	    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, activity.getResources().getDisplayMetrics());
	}
	


	/**
	 * Sends a plain-text link through the system chooser; the public (View) signature is the form
	 * android:onClick handlers need.
	 */
	public void share(View view) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.almenia.music1");
		 
		startActivity(Intent.createChooser(share, "Share MUSIC 1"));
	}
	
	/**
	 * Opens a market: search URI with ACTION_VIEW, leaving the choice of handling app to the
	 * system.
	 */
	public void otherApps(View view) {
		Intent i = new Intent(Intent.ACTION_VIEW);
	    i.setData(Uri.parse("market://search?q=almenia"));
	    startActivity(i);
	}

	
	/**
	 * Each call builds a new AdRequest; it runs at start-up and after every interstitial close.
	 */
	private void requestNewInterstitial() {
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

	}
	
	/**
	 * "Play All" restarts the chain at "Music 1". Any other title loads one track that loops,
	 * under a prepared listener that sets no completion callback, so the chain does not continue
	 * past it.
	 */
	public void playSaxo(String judul){
		if(judul.equals("Play All")){
			judulSaxo = "Music 1";
			playAll(judulSaxo);
			
		}else{
			// One MediaController is created on first use and then shared by playSaxo and playAll.
			if(mediaControls1 == null){
			     mediaControls1 = new MediaController(this);
			     
		        }
		        
		        
		    
		        try{

		            // Anchoring ties the controller's on-screen position to the video view before
		            // the view takes it over.
		            mediaControls1.setAnchorView(myVideoView1);
		            
		            myVideoView1.setMediaController(mediaControls1);
		            // A title that matches no case sets no URI and leaves the message text as it
		            // is, so the previous video stays loaded.
		            switch(judul){            
			    		case "Music 1":
		            					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.bengawansolo));
		            					tv_message.setText("Music : Bengawan Solo");		            					
					    			break;
			    		case "Music 2":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.lirilir));
			    					tv_message.setText("Music : Lir ilir");
								break;
			    		case "Music 3":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.gethuk));
			    					tv_message.setText("Music : Gethuk");
								break;
			    		case "Music 4":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.rujakulek));
			    					tv_message.setText("Music : Rujak ulek");
								break;
			    		case "Music 5":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.jamuran));
			    					tv_message.setText("Music : Jamuran");
								break;
			    		case "Music 6":
			    					judulSaxoBerikut = "Music 7";
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.andeandelumut));
			    					tv_message.setText("Music : Ande-ande Lumut");
								break;
			    		case "Music 7":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.suweoraajamu));
			    					tv_message.setText("Music : Suwe ora jamu");
								break;
			    		case "Music 8":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.walangkekek));
			    					tv_message.setText("Music : Walang kekek");
								break;
			    		case "Music 9":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.padhangmbulan));
			    					tv_message.setText("Music : Padhang mbulan");
								break;
			    		case "Music 10":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.yeningtawang));
			    					tv_message.setText("Music : Yen ing Tawang");
								break;
			    		case "Music 11":
			    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.cublakcublaksuweng));
			    					tv_message.setText("Music : Cublak-cublak suweng");
								break;			    							    
		  	        	 
		            }
		            
		        }catch(Exception e){
		            
		        }
		        
		        myVideoView1.requestFocus();
		        myVideoView1.setOnPreparedListener(new OnPreparedListener() {
		        
		        @Override
		        public void onPrepared(MediaPlayer mp) {
		            // Looping makes this track repeat, so the player never reaches completion.
		            mp.setLooping(true);            
		            // position is the shared field, not the grid index parameter of onItemClick.
		            myVideoView1.seekTo(position);
		            
		            if (position == 0) {
		            	myVideoView1.start();
		            } else {
		            	myVideoView1.pause();           
		            }
		        }
		    });}
	}
	
	/**
	 * Loads one title, shows its name, and sets judulSaxoBerikut to the title that follows it. Unknown
	 * titles change nothing but still reset the prepared listener.
	 */
	public void playAll(String judul){
		// Same lazy creation as in playSaxo, so whichever method runs first builds the shared
		// controller.
		if(mediaControls1 == null){
		     mediaControls1 = new MediaController(this);
	        }
	        try{
	            mediaControls1.setAnchorView(myVideoView1);
	            myVideoView1.setMediaController(mediaControls1);		            	            	            
	            // Each case stores the following title before loading its own, for example "Music
	            // 4" stores "Music 5", so the completion callback knows what to play next.
	            switch(judul){            
		    		case "Music 1":
	            					judulSaxoBerikut = "Music 2";
	            					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.bengawansolo));
	            					tv_message.setText("Music : Bengawan Solo");
	            					
				    			break;
		    		case "Music 2":
		    					judulSaxoBerikut = "Music 3";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.lirilir));
		    					tv_message.setText("Music : Lir ilir");
							break;
		    		case "Music 3":
		    					judulSaxoBerikut = "Music 4";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.gethuk));
		    					tv_message.setText("Music : Gethuk");
							break;
		    		case "Music 4":
		    					judulSaxoBerikut = "Music 5";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.rujakulek));
		    					tv_message.setText("Music : Rujak ulek");
							break;
		    		case "Music 5":
		    					judulSaxoBerikut = "Music 6";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.jamuran));
		    					tv_message.setText("Music : Jamuran");
	    					break;
		    		case "Music 6":
		    					judulSaxoBerikut = "Music 7";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.andeandelumut));
		    					tv_message.setText("Music : Ande-ande Lumut");
							break;
		    		case "Music 7":
		    					judulSaxoBerikut = "Music 8";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.suweoraajamu));
		    					tv_message.setText("Music : Suwe ora jamu");
	    					break;
		    		case "Music 8":
		    					judulSaxoBerikut = "Music 9";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.walangkekek));
		    					tv_message.setText("Music : Walang kekek");
							break;
		    		case "Music 9":
		    					judulSaxoBerikut = "Music 10";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.padhangmbulan));
		    					tv_message.setText("Music : Padhang mbulan");
	    					break;
		    		case "Music 10":
		    					judulSaxoBerikut = "Music 11";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.yeningtawang));
		    					tv_message.setText("Music : Yen ing Tawang");
	    					break;
		    		case "Music 11":
		    					judulSaxoBerikut = "Music 1";
		    					myVideoView1.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.cublakcublaksuweng));
		    					tv_message.setText("Music : Cublak-cublak suweng");
	    					break;				    						    	        	 
	            }	        	
	            
	        }catch(Exception e){
	            
	        }
	        
	        myVideoView1.requestFocus();
	        
	        // Each call installs a new listener in place of the earlier one from playSaxo or
	        // playAll. This one sets no looping, so the track can finish and trigger the chain.
	        myVideoView1.setOnPreparedListener(new OnPreparedListener() {
	        	
		        @Override
		        public void onPrepared(final MediaPlayer mp) {	            
		            myVideoView1.seekTo(position);
		            
		            if (position == 0) {
		            	myVideoView1.start();
		            } else {
		            	myVideoView1.pause();           
		            }
		            // continue with the next title when this one ends
		            mp.setOnCompletionListener(new OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							
		            			// Chains the next title. The switch in playAll stores the
		            			// following title in judulSaxoBerikut before the video loads, and "Music
		            			// 11" stores "Music 1", so Play All repeats the eleven titles with
		            			// no end.
		            			playAll(judulSaxoBerikut);
		        			
						}
					});
		            
		        }
		    });
	}	
	@Override
	public void onPause(){
	  // Only the two banner fields are paused here; both are null-checked before use.
	  if (mAdView != null) {
	    mAdView.pause();
	  }
	  if (mAdView2 != null) {
		    mAdView2.pause();
		  }
	  super.onPause();
	}
 
	@Override
	public void onResume() {
	  super.onResume(); 
	  // Banners resume after super.onResume, the reverse of the order used in onPause.
	  if (mAdView != null) {
		    mAdView.resume();
		  }
	  if (mAdView2 != null) {
			    mAdView2.resume();
			  }
	}
 
	@Override
	public void onDestroy() {
	  // Destroying the banners before super.onDestroy ends their ad loading along with the
	  // activity.
	  if (mAdView != null) {
		    mAdView.destroy();
		  }
	  if (mAdView2 != null) {
		    mAdView2.destroy();
		  }
	  super.onDestroy();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Clearing gridClick first makes onAdClosed follow the ad with the exit dialog. Without a
		// loaded ad the dialog appears at once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			  
			gridClick = false;
			if(mInterstitialAd.isLoaded()) {
		    	mInterstitialAd.show();}
			else{
				showDialogFinish();
			}
			// Returning true consumes the back key, so the activity is not finished directly;
			// leaving goes through the dialog's YES button.
			return true;
		}
        
	    	// All other keys keep their default handling.
	    	return super.onKeyDown(keyCode, event);
	    }
	/**
	 * Asks before leaving: YES finishes the activity, and NO or a cancel just closes the dialog.
	 */
	private void showDialogFinish(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        builder.setTitle("MUSIC 1");
        builder.setMessage("Do you want to Exit?");
        // Being cancelable lets the back key or a tap outside close the dialog, which is treated
        // like NO.
        builder.setCancelable(true);
        builder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });

        builder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.create().show();
	}
	}
