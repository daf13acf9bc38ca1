/*
 * Stand-in for FragmentStack's FragmentIntent (com.allen.fragmentstack): names the fragment class
 * to show, carries its extras (the fragment's arguments), an action and a launch flag that tells
 * RootActivity how to place it on its stack. Parcelable, so it can travel inside an Intent.
 */
package com.allen.fragmentstack;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class FragmentIntent implements Parcelable {
    /** Always a new fragment on top. */
    public static final int FLAG_STANDARD = 1;
    /** Reuse the top fragment when it is of the same class. */
    public static final int FLAG_SINGLE_TOP = 2;
    /** Reuse the fragment of the same class anywhere on the stack, closing the ones above it. */
    public static final int FLAG_SINGLE_TASK = 4;
    /** Reuse the fragment of the same class anywhere on the stack, moving it to the top. */
    public static final int FLAG_REORDER_TO_FRONT = 16;
    /** Close every fragment on the stack first. */
    public static final int FLAG_CLEAR_TASK = 32;

    public Class<?> cls;
    private String action;
    private int launchFlag = FLAG_STANDARD;
    private Bundle arguments = new Bundle();

    public FragmentIntent(Class<?> cls) {
        this.cls = cls;
    }

    public FragmentIntent(Class<?> cls, int launchFlag) {
        this.cls = cls;
        this.launchFlag = launchFlag;
    }

    FragmentIntent(Class<?> cls, Bundle arguments) {
        this.cls = cls;
        if (arguments != null) {
            this.arguments = arguments;
        }
    }

    public int getLaunchFlag() {
        return launchFlag;
    }

    public void setLaunchFlag(int launchFlag) {
        this.launchFlag = launchFlag;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public void putAll(Bundle extras) {
        if (extras != null) {
            arguments.putAll(extras);
        }
    }

    public void putString(String key, String value) {
        arguments.putString(key, value);
    }

    public void putInt(String key, int value) {
        arguments.putInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        arguments.putBoolean(key, value);
    }

    public void putParcelable(String key, Parcelable value) {
        arguments.putParcelable(key, value);
    }

    public void putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        arguments.putParcelableArrayList(key, value);
    }

    public void putSerializable(String key, Serializable value) {
        arguments.putSerializable(key, value);
    }

    public void putBundle(String key, Bundle value) {
        arguments.putBundle(key, value);
    }

    public String getString(String key) {
        return arguments.getString(key);
    }

    public String getString(String key, String defaultValue) {
        return arguments.getString(key, defaultValue);
    }

    public int getInt(String key) {
        return arguments.getInt(key);
    }

    public int getInt(String key, int defaultValue) {
        return arguments.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return arguments.getBoolean(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return arguments.getBoolean(key, defaultValue);
    }

    public <T extends Parcelable> T getParcelable(String key) {
        return arguments.getParcelable(key);
    }

    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(String key) {
        return arguments.getParcelableArrayList(key);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return arguments.getStringArrayList(key);
    }

    public Serializable getSerializable(String key) {
        return arguments.getSerializable(key);
    }

    public Bundle getBundle(String key) {
        return arguments.getBundle(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cls == null ? null : cls.getName());
        dest.writeString(action);
        dest.writeInt(launchFlag);
        dest.writeBundle(arguments);
    }

    public static final Creator<FragmentIntent> CREATOR = new Creator<FragmentIntent>() {
        @Override
        public FragmentIntent createFromParcel(Parcel in) {
            String name = in.readString();
            Class<?> cls = null;
            if (name != null) {
                try {
                    cls = Class.forName(name, false, FragmentIntent.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("no fragment class " + name, e);
                }
            }
            FragmentIntent intent = new FragmentIntent(cls);
            intent.action = in.readString();
            intent.launchFlag = in.readInt();
            Bundle arguments = in.readBundle(FragmentIntent.class.getClassLoader());
            if (arguments != null) {
                intent.arguments = arguments;
            }
            return intent;
        }

        @Override
        public FragmentIntent[] newArray(int size) {
            return new FragmentIntent[size];
        }
    };
}
