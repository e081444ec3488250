/*
 * Unity player activity that starts the Xigncode client for a user and forwards its init result
 * and hack reports to the Unity object AndroidXigncodeSupportManager as JSON through
 * UnitySendMessage. It also checks runtime permissions and reports each outcome to Unity as the
 * string true or false. mXigncode and bInit gate most client calls, and the static mStrUserID
 * decides whether onResume resumes the client. hasPermissions fills checkedPermissions, which
 * requestPermissions then asks for, so a check must run before a request.
 */
package com.prilevik.baseballslugger;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.wellbia.xigncode.XigncodeClient;
import com.wellbia.xigncode.XigncodeClientSystem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gree.unitywebview.CUnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class XigncodeSupportOverride extends CUnityPlayerActivity implements
        XigncodeClientSystem.Callback {
	
    /**
     * Set to this in onCreate; used for toasts and cast to Activity when requesting permissions.
     */
    Context _context = null;

    private XigncodeClient mXigncode = null;

    /**
     * Every toast branch runs only when this is true.
     */
    private boolean bDebug = false;
    /**
     * True only after initialize returned 0; client calls and hack detections check it together
     * with a non-null client.
     */
    private boolean bInit = false;

    /**
     * Last non-empty user id given to setUserInfo; onResume resumes the client only once it is
     * non-empty.
     */
    private static String mStrUserID = "";

	/**
	 * Used as the request code both for the permission dialog and for the settings screen;
	 * onActivityResult reports back to Unity only for this code.
	 */
	private final static int REQUEST_APP_SETTINGS = 168;
	private static ArrayList<String> requiredPermissions = new ArrayList<String>() {
		{
			add(android.Manifest.permission.READ_PHONE_STATE);
			add(android.Manifest.permission.GET_ACCOUNTS);
			add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
	};
	/**
	 * Filled by hasPermissions with the required permissions still not granted.
	 */
	private static ArrayList<String> checkedPermissions = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
        bInit = false;
        mXigncode = null;
    	_context = this;
    	
        if(bDebug) {
			Toast.makeText(_context, "Start", Toast.LENGTH_LONG).show();
		}
        
    	Handler handler = new Handler();
		handler.postDelayed(new Runnable(){
			@Override
			public void run() {
			}
		}, 10000);    	
    }

    public void startXigncode(String strUserID) {

    	// An already initialized client is cleaned up before initialize runs again; a return of 0
    	// means success and sets bInit.
    	mXigncode = XigncodeClient.getInstance();
        if(mXigncode != null && bInit) {
        	mXigncode.cleanup();
        	bInit = false;
        }
        
        int initStatus = mXigncode.initialize(this, "XIGNCODE_LICENSE_KEY", "", this);        
        if(initStatus != 0) {
			if(bDebug) {
        		Toast.makeText(_context, "Start Xigncode fail : " + initStatus, Toast.LENGTH_LONG).show();
        	}
        }
        else {
        	bInit = true;
        	        	
            setUserInfo(strUserID);
			
			if(bDebug) {
        		Toast.makeText(_context, "Start Xigncode", Toast.LENGTH_LONG).show();
        	}
        }


        
        final Map<String, Object> kv = new HashMap<String, Object>();
		// Status is sent as 8 uppercase hex digits, e.g. 0 gives 00000000 and -1 gives FFFFFFFF.
		kv.put("code", String.format("%08X", initStatus));
		kv.put("success", (initStatus == 0));

		if (initStatus != 0) {
			kv.put("info", "InitFail ( check xigncode signning process");
		}
		
		final JSONObject json = new JSONObject(kv);
		
        // Unity receives this message whether initialization succeeded or failed.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mXigncode != null) {
                	UnityPlayer.UnitySendMessage("AndroidXigncodeSupportManager", "StartXigncodeCallFromAndroid", json.toString());
                }
            }
        });
    }
    
    /**
     * Null or empty ids are ignored; otherwise the id is stored even when the client is not
     * initialized, so onResume can use it later.
     */
    public void setUserInfo(String strUserID) {
    	
        if(strUserID != null && strUserID.length() > 0) {
	        if(mXigncode != null && bInit) {
	        	mXigncode.setUserInfo(strUserID);
	        }
        	
        	mStrUserID = strUserID;
        }
    }

    public String getXigncodeCookie(String userID) {
    	if(bDebug) {
			byte[] cookie3 = mXigncode.getCookie3(userID);
			
			Toast.makeText(_context, "getcookie " + cookie3, Toast.LENGTH_LONG).show();
    	}

        // Builds the cookie string from getCookie3's bytes with the platform default charset;
        // returns an empty string before a successful init.
        if(mXigncode != null && bInit) {
        	byte[] cookie3 = mXigncode.getCookie3(userID);
        	return new String(cookie3);
        }
        return "";
    }

	@Override
	public void OnHackDetected(final int ulCode, final String szInfo) {		

		// The detection is logged as indented JSON and forwarded only if the client is still
		// initialized when the UI-thread runnable runs.
		final Map<String, Object> kv = new HashMap<String, Object>();
		kv.put("code", String.format("%08X", ulCode));
		kv.put("info", szInfo);
		
		final JSONObject json = new JSONObject(kv);
		try {
			Log.v("Slugger", String.format("JSON: %s", json.toString(2)));
		} catch (JSONException e) {
			e.printStackTrace();
		}

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mXigncode != null && bInit) {
                    UnityPlayer.UnitySendMessage("AndroidXigncodeSupportManager", "HackDetectedCallFromAndroid", json.toString());
                }
            }
        });
	}
	
	@Override
	public void OnLog(String log) {
	}
	
	@Override
	public int SendPacket(byte[] data) { 
		return 0; 
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
        // Clearing bInit stops later hack reports from reaching Unity.
        if(mXigncode != null) {
        	bInit = false;
        }
	}	
	
	@Override
	protected void onPause() {
		super.onPause();
        if(mXigncode != null) {
        	mXigncode.onPause();
        }
	}			
	
	@Override
	protected void onResume() {
		super.onResume();
        // Resume is forwarded only after a user id has been stored, while pause is forwarded
        // whenever a client exists.
        if(mXigncode != null && mStrUserID.length() >0) {
        	mXigncode.onResume();
        }
	}
	
    public void requestPermissions() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(bDebug) {
                    Toast.makeText(_context, "requestPermissions", Toast.LENGTH_LONG).show();
                }

				// Asks only for the permissions the last hasPermissions call found missing.
				ActivityCompat.requestPermissions((Activity)_context, checkedPermissions.toArray(new String[checkedPermissions.size()]), REQUEST_APP_SETTINGS);
            }
        });
    }

	public void goToSettings() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bDebug) {
					Toast.makeText(_context, "goToSettings", Toast.LENGTH_LONG).show();
				}

				try {
					// Opens this app's details screen, falling back to the general app-management
					// list if no activity handles that intent.
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName()));
					startActivityForResult(intent, REQUEST_APP_SETTINGS);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
					Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
					startActivityForResult(intent, REQUEST_APP_SETTINGS);
				}
			}
		});
	}

	public boolean hasPermissions() {
		// Below API 23 this returns true without checking. Otherwise each call rebuilds
		// checkedPermissions, e.g. if only GET_ACCOUNTS is denied the list becomes [GET_ACCOUNTS]
		// and false is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkedPermissions.clear();
			for (String permission : requiredPermissions) {
				if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
					checkedPermissions.add(permission);
				}
			}

			if (checkedPermissions.size() != 0)
				return false;
		}
		return true;
	}

	public void checkPermissions() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bDebug) {
					Toast.makeText(_context, "HasPermissionResultCallFromAndroid", Toast.LENGTH_LONG).show();
				}

				UnityPlayer.UnitySendMessage("AndroidXigncodeSupportManager", "HasPermissionResultCallFromAndroid", String.valueOf(hasPermissions()));
			}
		});
	}

	/**
	 * Weak references let detached fragments be collected; entries are never removed, and cleared
	 * ones are skipped by getActiveFragments.
	 */
	List<WeakReference<Fragment>> fragList = new ArrayList<WeakReference<Fragment>>();

	@Override
	public void onAttachFragment (Fragment fragment) {
		// keep only a weak reference to this fragment
		fragList.add(new WeakReference<Fragment>(fragment));
		super.onAttachFragment(fragment);
	}
	// collect the fragments that have not been garbage collected yet
	public List<Fragment> getActiveFragments(){
		List<Fragment> ret = new ArrayList<Fragment>();
		for(WeakReference<Fragment> ref : fragList){
			Fragment f = ref.get();
			if(f != null){
				ret.add(f);
			}
		}
		return ret;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every fragment still alive gets the result before the activity handles its own request
		// code.
		List<Fragment> list = getActiveFragments();

		for(int i = 0; i < list.size(); i++){
			Fragment f = list.get(i);
			f.onActivityResult(requestCode, resultCode, data);
		}

		switch (requestCode) {
			case REQUEST_APP_SETTINGS:
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(bDebug) {
							Toast.makeText(_context, "onActivityResult", Toast.LENGTH_LONG).show();
						}

						UnityPlayer.UnitySendMessage("AndroidXigncodeSupportManager", "RequestSettingPermissionResultCallFromAndroid", String.valueOf(hasPermissions()));
					}
				});
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// grantResults is not read; Unity gets a fresh hasPermissions check over all required
		// permissions instead.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(bDebug) {
					Toast.makeText(_context, "onRequestPermissionsResult", Toast.LENGTH_LONG).show();
				}

				UnityPlayer.UnitySendMessage("AndroidXigncodeSupportManager", "RequestPermissionResultCallFromAndroid", String.valueOf(hasPermissions()));
			}
		});
	}
}
