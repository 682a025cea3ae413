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

    default String getString(int redId){
        return getContext().getString(redId);
    }

    default String getString(int redId, Object... formatArgs){
        return getResources().getString(redId,formatArgs);
    }

    default Drawable getDrawable(int redId){
        return ContextCompat.getDrawable(getContext(),redId);
    }

    default int getColor(int redId){
        return ContextCompat.getColor(getContext(),redId);
    }

    default <S> S getSystemService(Class<S> sClass){
        return ContextCompat.getSystemService(getContext(),sClass);
    }
}
