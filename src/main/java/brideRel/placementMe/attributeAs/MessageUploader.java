/*
 * Single-method callback that takes one string message to upload.
 */
package brideRel.placementMe.attributeAs;

public abstract interface MessageUploader {
    public abstract void uploadMsg(String paramString);
}
