/*
 * Error type codes passed to DownloadListener.onDownloadError by DownloadTask.
 */
package brideRel.placementMe.attributeAs.download.task;

public class DownloadErrorCodes {

	public static int requestError = 1 ;

	public static int httpError = 2 ;

	/**
	 * Has no initializer, so it holds the default value 0.
	 */
	public static int ioError ;

}
