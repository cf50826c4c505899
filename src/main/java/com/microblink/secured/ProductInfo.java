/*
 * Collects product, licensee, user, scan count, package and device data through the nested
 * Builder, then renders it with toString as newline-separated "Key: value" lines. Fields start as
 * placeholder strings and zero. build copies in the values the builder was given and computes the
 * device name from the platform's build properties. Product and scan count keep their placeholder
 * or zero when the builder never received them.
 */
package com.microblink.secured;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.NonNull;

class ProductInfo {

    @NonNull
    String getLicensee() {
        return licensee;
    }

    @NonNull
    public String getProduct() {
        return product;
    }

    @NonNull
    String getProductVersion() {
        return productVersion;
    }

    @NonNull
    String getDeviceName() {
        return device;
    }

    @NonNull
    String getUserId() {
        return userId;
    }

    long getScans() {
        return scans;
    }

    @NonNull
    String getPackageName() {
        return packageName;
    }

    @NonNull
    @Override
    public String toString() {
        // Platform is a fixed string, and the OS version is read from Build.VERSION.RELEASE each
        // time this runs rather than stored by build.
        final StringBuilder data = new StringBuilder();
        data.append("Product: ").append(product).append("\n")
                .append("Version: ").append(productVersion).append("\n")
                .append("Licensee: ").append(licensee).append("\n")
                .append("Platform: ").append("ANDROID").append("\n")
                .append("OS version: ").append(Build.VERSION.RELEASE).append("\n")
                .append("Device: ").append(device).append("\n")
                .append("UserId: ").append(userId).append("\n")
                .append("Scans: ").append(scans).append("\n")
                .append("PackageName: ").append(packageName).append("\n");
        return data.toString();
    }

    /**
     * Each with-method stores its value and returns the same builder so calls can be chained
     * before build.
     */
    public static class Builder {
        private NamedReference product = null;
        private String licensee = null;
        private String userId = null;
        /**
         * Boxed so that null can mean "never set", which build keeps apart from an explicit 0.
         */
        private Long scans = null;
        private String packageName = null;

        @NonNull
        ProductInfo.Builder withProduct(@NonNull final NamedReference product) {
            this.product = product;
            return this;
        }

        @NonNull
        ProductInfo.Builder withLicensee(@NonNull final String licensee) {
            this.licensee = licensee;
            return this;
        }

        @NonNull
        ProductInfo.Builder withUserId(@NonNull final String userId) {
            this.userId = userId;
            return this;
        }

        @NonNull
        ProductInfo.Builder withScans(final long scans) {
            this.scans = scans;
            return this;
        }

        @NonNull
        ProductInfo.Builder withPackageName(@NonNull final String packageName) {
            this.packageName = packageName;
            return this;
        }

        @NonNull
        @SuppressLint("DefaultLocale")
        public ProductInfo build() {
            final ProductInfo pi = new ProductInfo();
            pi.packageName = packageName;
            pi.licensee = licensee;
            pi.userId = userId;
            // With no scan count given, the field stays 0.
            if (scans != null) {
                pi.scans = scans;
            }
            if (product != null) {
                // The version comes from the reference's label and the product from name() of the
                // referenced value; without a product both keep their placeholders.
                pi.productVersion = product.getLabel();
                pi.product = product.getReference().name();
            }
            // Manufacturer and model are upper-cased and joined with " - ", and a null part
            // becomes empty. For example, "samsung" and "sm-g900f" give "SAMSUNG - SM-G900F", and
            // both null give " - ".
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer != null) {
                manufacturer = manufacturer.toUpperCase();
            }
            String model = Build.MODEL;
            if (model != null) {
                model = model.toUpperCase();
            }
            pi.device = new StringBuilder()
                    .append(manufacturer == null ? "" : manufacturer)
                    .append(" - ")
                    .append(model == null ? "" : model)
                    .toString();
            return pi;
        }
    }

    /**
     * These placeholders are what getters and toString return for any value build does not
     * overwrite.
     */
    private String product = "product";
    private String productVersion = "productVersion";
    private String licensee = "licensee";
    private String device = "device";
    private String userId = "userId";
    private long scans = 0;
    private String packageName = "packageName";
}
