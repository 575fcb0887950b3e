/*
 * A transfer run by execute, which returns an int (the byte count in MultiThreadDownloader).
 */
package brideRel.flexibilityIconRelational.download;

import brideRel.flexibilityIconRelational.http.TransferCallback;

public interface DownloadTask {

    int execute() ;
    int execute(TransferCallback task) ;

}
