/*
 * Turns an object into JSON text by reflection. toJson takes the object's declared field names
 * from getFieldNames, asks invokeGetter for the value of the public method named from a prefix
 * plus the capitalised field name, and puts each non-empty String result into a JSONObject.
 */
package brideRel.placementMe.attributeAs.imrs4v7;

import android.text.TextUtils;

import com.seltenix.template.StringFog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * Puts every non-empty String value returned by the getter of each declared field into a JSON object.
     */
    public static String toJson(Object object){
        JSONObject data = new JSONObject();
        String body="";
        try {
            // body starts as the text of the empty object, so an exception inside the loop returns
            // "{}" rather than a partial result.
            body = data.toString();
            String fields[] = getFieldNames(object);
            for (int i = 0; i < fields.length; i++) {
                	// A getter that returns something other than a String throws
                	// ClassCastException, which ends the loop with "{}"; a field with no matching
                	// public method gives null and is skipped.
                	String o=((String) invokeGetter(fields[i], object));
                	if(!TextUtils.isEmpty(o)){
                		data.put(fields[i], o);
                	}
            }
            body = data.toString();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return body;
    }
    
    private static String[] getFieldNames(Object o) {  
        try {  
            Field[] fields = o.getClass().getDeclaredFields();  
            String[] fieldNames = new String[fields.length];  
            for (int i = 0; i < fields.length; i++) {  
                fieldNames[i] = fields[i].getName();  
            }  
            return fieldNames;  
        } catch (SecurityException e) {  
            e.printStackTrace();  
            System.out.println(e.toString());  
            // A null return here makes fields.length throw in toJson, which is caught and yields
            // "{}".
            return null;  
        }  
    }  
    
    private static Object invokeGetter(String fieldName,Object o){  
        try {  
            String firstLetter = fieldName.substring(0, 1).toUpperCase();  
            String methodName = StringFog.decrypt("") + firstLetter + fieldName.substring(1);  
            // getMethod finds only public methods, including inherited ones, and here only those
            // taking no arguments.
            Method method = o.getClass().getMethod(methodName);  
            return method.invoke(o);  
        } catch (Exception e) {  
            e.printStackTrace();  
            System.out.println(StringFog.decrypt(""));  
            return null;  
        }    
    }
}
