// Stand-in for the app's H5 web pages (opened in its in-app browsers), which can't be had: no server
// or registry serves them. Part of the local stand-in server in this package.
package com.ak.standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The page answered for GET / and GET /h5/...: it names the path asked for and lists its query
 * parameters; for the H5 host's hash routes ("/#/doctor/x?a=1") its script shows the route after "#".
 */
final class H5Page {
    private H5Page() {
    }

    static String render(String path, String rawQuery) {
        StringBuilder rows = new StringBuilder();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = decode(eq < 0 ? "" : pair.substring(eq + 1));
                rows.append("<tr><td class=\"k\">").append(escape(k)).append("</td><td class=\"v\">")
                        .append(escape(v)).append("</td></tr>\n");
            }
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + escape(path) + "</title></head>\n<body>\n"
                + "<h1 id=\"path\">" + escape(path) + "</h1>\n"
                + "<p id=\"route\"></p>\n"
                + "<table id=\"params\">\n" + rows + "</table>\n"
                // A path after "#" (hash routing) never reaches the server: the page shows it itself.
                + "<script>(function(){var h=location.hash.replace(/^#/,'');if(!h)return;"
                + "var q=h.indexOf('?'),p=q<0?h:h.substring(0,q);"
                + "document.getElementById('route').textContent=decodeURIComponent(p);"
                + "if(q<0)return;var t=document.getElementById('params');"
                + "h.substring(q+1).split('&').forEach(function(kv){if(!kv)return;var i=kv.indexOf('='),r=t.insertRow(-1);"
                + "r.insertCell(0).textContent=decodeURIComponent(i<0?kv:kv.substring(0,i));"
                + "r.insertCell(1).textContent=decodeURIComponent(i<0?'':kv.substring(i+1));});})();</script>\n"
                + "</body></html>\n";
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
