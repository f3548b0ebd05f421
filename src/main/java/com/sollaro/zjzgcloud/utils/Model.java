/*
 * Parcelable base that passes a model by reference: writing stores the instance in ModelStorage
 * and puts only its integer key in the parcel, and reading turns that key back into the stored
 * instance.
 */
package com.sollaro.zjzgcloud.utils;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Model implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int index = ModelStorage.getInstance().putModel(this);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel in) {
            int index = in.readInt();
            // The lookup removes the entry, so a written parcel yields its model once and later
            // reads get null.
            return ModelStorage.getInstance().getModel(index);
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };

}
