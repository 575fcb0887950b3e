/*
 * Immutable holder for an Executor and a download directory, both fixed at construction and
 * exposed through getters.
 */
package brideRel.placementMe.attributeAs.download.task;

import java.io.File;
import java.util.concurrent.Executor;

public class DownloadConfig {

	private final Executor executor ;
	private final File downloadDir ;

	public DownloadConfig(Executor executor, File downloadDir) {
		this.executor = executor ;
		this.downloadDir = downloadDir ;
	}

	public Executor getExecutor() {
		return executor ;
	}

	public File getDownloadDir() {
		return downloadDir ;
	}
}
