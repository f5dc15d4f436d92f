/*
 * Keeps a set of ids together with a comma-joined copy in ids, and rebuilds that copy after every
 * add or remove.
 */
package com.zy.app.model.request;

import java.util.HashSet;
import java.util.Set;

public class ReqIds {

    /**
     * Marked transient so that serializers honoring it skip the set and send only the joined ids
     * string.
     */
    private final transient Set<String> setId = new HashSet<>();

    private String ids;

    private String updateIds() {
        ids = "";
        if (setId.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String s : setId) {
                sb.append(s).append(",");
            }
            // Removes the trailing comma: ids a and b build "a,b," and become "a,b". The order
            // follows HashSet iteration, not insertion order.
            ids = sb.substring(0, sb.length() - 1);
        }
        return ids;
    }

    public void addId(String id) {
        setId.add(id);
        updateIds();
    }

    public boolean hasIds() {
        return setId.size() > 0;
    }

    public void removeId(String id) {
        setId.remove(id);
        updateIds();
    }
}
