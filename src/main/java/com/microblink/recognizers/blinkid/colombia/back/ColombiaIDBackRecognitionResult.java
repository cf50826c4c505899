/*
 * Exposes the fields read from a Colombian ID back side by looking up named entries in the result
 * holder inherited from BaseRecognitionResult. Text fields come straight from getString, the birth
 * date is unwrapped from a DateResult, and the fingerprint is cast to a byte array. All parceling
 * goes through the superclass.
 */
package com.microblink.recognizers.blinkid.colombia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.Date;
import com.microblink.results.date.DateResult;
import com.microblink.util.Log;

/**
 * Result of Colombian ID back side recognition
 */
public class ColombiaIDBackRecognitionResult extends BaseRecognitionResult {

    @Keep
    public ColombiaIDBackRecognitionResult( long nativeContext, boolean alreadyDisposed, boolean isReference ) {
        super( nativeContext, alreadyDisposed, isReference );
    }

    /**
     * @return The document (cédula) number
     */
    public String getDocumentNumber(){
        return getResultHolder().getString( "documentNumber" );
    }

    /**
     * @return owner's first name
     */
    public String getFirstName() {
        return getResultHolder().getString( "ownerFirstName" );
    }

    /**
     * @return owner's last name
     */
    public String getLastName() {
        return getResultHolder().getString( "ownerLastName" );
    }

    /**
     * @return An indication of owner's sex
     */
    public String getSex(){
        return getResultHolder().getString( "ownerSex" );
    }

    /**
     * @return The date of birth
     */
    public Date getDateOfBirth(){
        // The cast assumes a DateResult is stored under this key; any other type throws
        // ClassCastException.
        DateResult result = (DateResult) getResultHolder().getObject( "ownerBirthDate" );
        if( result != null ){
            return result.getDate();
        } else {
            // A missing birth date is logged and returned as null instead of throwing.
            Log.e( this, "NULL DATE OF BIRTH" );
            return null;
        }
    }

    /**
     * @return The blood group
     */
    public String getBloodGroup(){
        return getResultHolder().getString( "ownerBloodGroup" );
    }

    /**
     * @return owner's fingerprint
     */
    public byte[] getFingerprint(){
        // A null entry passes through the cast and is returned as null.
        return (byte[]) getResultHolder().getObject( "ownerFingerprint" );
    }

    @Override
    public String getTitle() {
        return "Colombian ID Back result";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ){
        // This class adds no fields, so the parcel holds only the superclass data, which the
        // private Parcel constructor reads back through super(in).
        super.writeToParcel( dest, flags );
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ColombiaIDBackRecognitionResult> CREATOR = new Parcelable.Creator<ColombiaIDBackRecognitionResult>() {
        @Override
        public ColombiaIDBackRecognitionResult createFromParcel( Parcel in ) {
            return new ColombiaIDBackRecognitionResult( in );
        }

        @Override
        public ColombiaIDBackRecognitionResult[] newArray( int size ) {
            return new ColombiaIDBackRecognitionResult[size];
        }
    };

    private ColombiaIDBackRecognitionResult( Parcel in ){
        super( in );
    }
}
