/*
 * Integer constants that choose where DownloadManager.resolveFile puts a download; only the values
 * 0, 1 and 2 select a subdirectory.
 */
package brideRel.placementMe.attributeAs.download.task;

public class DirectoryType {

	public final static int dirTypeZero = 0;
	
	public final static int dirTypeOne = 1;
	
	public final static int dirTypeTwo = 2;
	
	/**
	 * Matches no branch in resolveFile, so it puts the file straight into the configured download
	 * directory.
	 */
	public final static int dirTypeThree = 3;

}
