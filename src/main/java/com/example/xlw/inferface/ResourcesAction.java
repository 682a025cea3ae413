/*
 * Lets an implementer that supplies only getContext read resources, strings, drawables, colors and
 * system services through default methods. Each method delegates to that context or to
 * ContextCompat.
 */
package com.example.xlw.inferface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public interface ResourcesAction {

    Context getContext();

    default Resources getResources(){
        return getContext().getResources();
    }

    default String getString(int resId){
        return getContext().getString(resId);
    }

    /**
     * Goes through Resources.getString, which fills formatArgs into the placeholders of the string
     * resource.
     */
    default String getString(int resId, Object... formatArgs){
        return getResources().getString(resId,formatArgs);
    }

    default Drawable getDrawable(int resId){
        return ContextCompat.getDrawable(getContext(),resId);
    }

    default int getColor(int resId){
        return ContextCompat.getColor(getContext(),resId);
    }

    default <S> S getSystemService(Class<S> sClass){
        return ContextCompat.getSystemService(getContext(),sClass);
    }
}
