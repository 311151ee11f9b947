/*
 * Stores one object of type T as Gson JSON under the key DATA, in a private SharedPreferences file
 * named after the class. Each save overwrites the previous one, load parses the JSON back, and
 * clear empties the file.
 */
package com.renvodex.predictions.engine.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SavePrefs<T> {

    private Class<?> cls;
    private String USER_PREFS_FILE_NAME;
    private  final String DATA="DATA";

    private SharedPreferences prefs;

    public SavePrefs(Context context,Class<T> cls){
        this.cls =cls;
        this.USER_PREFS_FILE_NAME = cls.getName();
        prefs=context.getSharedPreferences(USER_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void save(T object){

        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(object);
        prefsEditor.putString(DATA, json);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefsEditor.apply();

    }

    public T load() {

       String json= prefs.getString(DATA, "");

       return (T) new Gson().fromJson(json, cls);

    }
    public void clear(){
        prefs.edit().clear().apply();
    }


}
