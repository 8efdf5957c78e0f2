/*
 * Checks connectivity in two ways. haveNetworkConnection asks ConnectivityManager whether a Wi-Fi
 * or mobile network is connected, and haveInternetConnection falls back to a single ping only when
 * that check fails. haveInternetConnectionWifi and its helper look at Wi-Fi alone, and no state is
 * kept between calls.
 */
package com.zalvoria.farmer.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

public class InternetConnection {
	
	    public static boolean haveInternetConnection(Context context) {
	    	
	        // The ping runs only when no connected Wi-Fi or mobile network is listed, so the usual
	        // case never starts a process.
	        if (haveNetworkConnection(context)) {
	            return true;
	        } else if(pingSomeSite()){
	            return true;
	        } else {
	            return false;
	        }
	    }
	    
	    public static boolean haveInternetConnectionWifi(Context context) {	 
	    	if (haveNetworkConnectionWifi(context)) {
	            return true;
	        }
	    	else {
	            return false;
	        }
		}	    
	    
	    /**
	     * Returns true at the first connected network whose type name is WIFI or MOBILE, compared
	     * case-insensitively. Other types such as Ethernet are ignored, and an empty list gives
	     * false.
	     */
	    public static boolean haveNetworkConnection(Context context) {
	        boolean HaveConnectedWifi = false;
	        boolean HaveConnectedMobile = false;
	 
	        ConnectivityManager cm = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	        for (NetworkInfo ni : netInfo) {
	            if (ni.getTypeName().equalsIgnoreCase("WIFI")){
	                if (ni.isConnected()){
	                	HaveConnectedWifi = true;
	                	return true;
	                }	            		               
	             }
	            if (ni.getTypeName().equalsIgnoreCase("MOBILE")){
	                if (ni.isConnected()){
	                	HaveConnectedMobile = true;	                	
	                	return true;
	                }	               
	            }
	        }
	        return (HaveConnectedWifi || HaveConnectedMobile);
	    }
	    
	    public static boolean haveNetworkConnectionWifi(Context context) {
	        boolean HaveConnectedWifi = false;
	 
	        ConnectivityManager cm = (ConnectivityManager) context
	                .getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	        for (NetworkInfo ni : netInfo) {
	            if (ni.getTypeName().equalsIgnoreCase("WIFI")){
	                if (ni.isConnected()){
	                	HaveConnectedWifi = true;
	                	return true;
	                }	            		               
	             }
	        }
	        return HaveConnectedWifi;
	    }
	 
	    /**
	     * Sends one packet (-c 1) through the system ping binary, and waitFor blocks the calling
	     * thread until the process exits. Exit code 0 means a reply arrived; any other code, an
	     * interrupt or a failure to start the process returns false.
	     */
	    public static boolean pingSomeSite() {
	        boolean result = false;
	        Runtime runtime = Runtime.getRuntime();
	        try {
	            // 使用「runtime.exec」執行終端機ping指令
	            Process exitProcess = runtime
	                    .exec("/system/bin/ping -c 1 8.8.8.8"); // ping google's DNS
	            int exitValue = exitProcess.waitFor();
	            exitProcess.destroy();
	            // 「exitValue」為0表示成功，否則表示失敗
	            if (exitValue == 0) {
	                result = true;
	            }
	        } catch (InterruptedException e) {
	            e.printStackTrace();
	            System.out.println(" Exception:" + e);
	        } catch (IOException ex) {
	            ex.printStackTrace();
	            System.out.println(" Exception:" + ex);
	        }
	        return result;
	    }
}
