/*
 * Holds one image as a URL and its raw bytes in Realm, and exposes which product details reference
 * it. Equality and hashing are value-based: two instances match when their URLs are equal (both
 * null counts as equal) and their byte arrays have the same contents. hashCode mixes the URL hash
 * with the array content hash, so it stays consistent with equals.
 */
package com.welrabex.orderexpress.realm.model;

import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;

import java.util.Arrays;

/**
 * Realm data model for Image Information
 */
@RealmClass
public class ImageModel implements RealmModel {

    private String url;
    private byte[] image;

    /**
     * Realm fills this backlink from each ProductDetailModel whose imageModels list holds this
     * image; it has no setter and stays null on an unmanaged instance.
     */
    @LinkingObjects("imageModels")
    private RealmResults<ProductDetailModel> products;

    public ImageModel() {
        this.products = null;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public RealmResults<ProductDetailModel> getProducts() {
        return products;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageModel)) {
            return false;
        } else {
            ImageModel other = (ImageModel) obj;
            if (this.getUrl() != null) {
                if (!this.getUrl().equals(other.getUrl())) {
                    return false;
                }
            } else if (other.getUrl() != null) {
                return false;
            }
            return Arrays.equals(this.getImage(), other.getImage());
        }
    }

    @Override
    public int hashCode() {
        int result = this.getUrl() == null ? 0 : this.getUrl().hashCode();
        result = result * 31 + Arrays.hashCode(this.getImage());
        return result;
    }
}
