/*
 * Supplies an Apache HttpEntity to be used as a request body.
 */
package brideRel.flexibilityIconRelational.http;

import org.apache.http.HttpEntity;

public interface EntityProvider 
{
    HttpEntity getEntity();
}
