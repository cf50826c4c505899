/*
 * Splits each accelerometer sample into a slowly changing gravity estimate and the remaining
 * linear acceleration, using an exponential low-pass filter on each axis. updateLinearAcceleration
 * feeds in one sample, and the getters then return the linear part computed from the last sample.
 */
package com.microblink.hardware.accelerometer;

public class LowPassFilter {

    private float gravityX;
    private float gravityY;
    private float gravityZ;

    private float linearX;
    private float linearY;
    private float linearZ;

    /**
     * Weight of the newest sample in the gravity average; the rest of the weight goes to the
     * previous estimate.
     */
    private float alpha;
    private float timeConstant;
    private float samplingPeriod;


    public LowPassFilter(float timeConstant, float samplingPeriod) {
        this.timeConstant = timeConstant;
        this.samplingPeriod = samplingPeriod;
        // E.g. timeConstant 2, samplingPeriod 0.25 gives alpha 0.25 / 2.25 = 0.111. A
        // timeConstant of 0 gives 1.
        this.alpha = samplingPeriod / (timeConstant + samplingPeriod);
    }

    public float getX() {
        return linearX;
    }

    public float getY() {
        return linearY;
    }

    public float getZ() {
        return linearZ;
    }

    public void updateLinearAcceleration(float x, float y, float z) {
        // Gravity starts at zero, so early outputs still hold most of gravity: with alpha 0.111
        // and a first x of 9.8, gravityX becomes 1.09 and linearX 8.71.
        gravityX = alpha * x + (1 - alpha) * gravityX;
        gravityY = alpha * y + (1 - alpha) * gravityY;
        gravityZ = alpha * z + (1 - alpha) * gravityZ;

        linearX = x - gravityX;
        linearY = y - gravityY;
        linearZ = z - gravityZ;
    }

    /**
     * The gravity estimates are kept, so the new alpha only shapes later samples.
     */
    public void setTimeConstant(float timeConstant) {
        this.timeConstant = timeConstant;
        this.alpha = this.samplingPeriod / (this.timeConstant + this.samplingPeriod);
    }
}
