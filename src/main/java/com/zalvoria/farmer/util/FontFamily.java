/*
 * Loads nine typefaces from the app's assets/fonts folder into static fields that text-styling
 * code shares. The fields stay null until getFonts runs, and each call reloads every file.
 */
package com.zalvoria.farmer.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontFamily {
	
//	Function: 加入一堆奇怪的typeface
    public static Typeface Gadugi;
    public static Typeface Gadugi_B;
    public static Typeface FuturaLTLight;
    public static Typeface FuturaLTBook;
    public static Typeface KhmerUI;
    
	public static Typeface Avenir;
	public static Typeface AvenirLight;
	public static Typeface AvenirUltraLight;
	
	public static Typeface OneStroke;
	
	/**
	 * Only the context's AssetManager is used. createFromAsset throws if a named file is missing,
	 * so each path must match the assets exactly, including the mix of .ttf and .otf extensions.
	 */
	public static void getFonts(Context context) {
       
        Gadugi = Typeface.createFromAsset(context.getAssets(),"fonts/gadugi.ttf");
        Gadugi_B = Typeface.createFromAsset(context.getAssets(),"fonts/gadugib.ttf");
        FuturaLTLight = Typeface.createFromAsset(context.getAssets(),"fonts/futura_lt_light.ttf");
        FuturaLTBook = Typeface.createFromAsset(context.getAssets(),"fonts/futura_lt_book.ttf");
        KhmerUI = Typeface.createFromAsset(context.getAssets(),"fonts/KhmerUI.ttf");
        
        Avenir = Typeface.createFromAsset(context.getAssets(),"fonts/avenir_lt_medium.otf");
        AvenirLight = Typeface.createFromAsset(context.getAssets(),"fonts/avenir_lt_light.ttf");
        AvenirUltraLight = Typeface.createFromAsset(context.getAssets(),"fonts/avenir_lt_ultralight.otf");
        
        OneStroke = Typeface.createFromAsset(context.getAssets(),"fonts/one_stroke.ttf");
	}
}
