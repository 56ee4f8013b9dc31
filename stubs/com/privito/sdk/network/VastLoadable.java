// Stand-in for the privito SDK's VAST loader (com.privito.sdk.network.VastLoadable), which the tree lacks: it reads a VAST document's first media
// file URL, following wrapper ad tags (up to five) over HTTP.
package com.privito.sdk.network;

import android.content.Context;
import android.util.Xml;

import com.privito.sdk.network.http.AdResponseParser;
import com.privito.sdk.network.http.HttpRequest;
import com.privito.sdk.utils.MediaStorage;
import com.privito.sdk.vast.domain.VastMediaModel;
import com.privito.sdk.vast.domain.VastModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;

public class VastLoadable implements Loader.Loadable {
    private static final int MAX_WRAPPERS = 5;

    private final Context context;
    private final MediaStorage mediaStorage;
    private final String xml;
    private volatile VastModel vast;
    private volatile boolean canceled;

    public VastLoadable(Context context, MediaStorage mediaStorage, String xml) {
        this.context = context;
        this.mediaStorage = mediaStorage;
        this.xml = xml;
    }

    public VastModel getVast() {
        return vast;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public boolean isLoadCanceled() {
        return canceled;
    }

    @Override
    public void load() throws IOException {
        String document = xml;
        for (int depth = 0; depth <= MAX_WRAPPERS && !canceled; depth++) {
            String[] found = read(document);
            if (found[0] != null) {
                final String mediaUrl = found[0];
                vast = new VastModel.Builder().setVastMediaModel(builder -> builder.setMediaUrl(mediaUrl)).build();
                return;
            }
            if (found[1] == null) {
                throw new IOException("VAST has no media file");
            }
            document = fetch(found[1]);
        }
        if (!canceled) {
            throw new IOException("Too many VAST wrappers");
        }
    }

    /** The first MediaFile URL and the first VASTAdTagURI of a document. */
    private static String[] read(String document) throws IOException {
        String[] found = new String[2];
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(document));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("MediaFile".equals(parser.getName()) && found[0] == null) {
                        found[0] = parser.nextText().trim();
                    } else if ("VASTAdTagURI".equals(parser.getName()) && found[1] == null) {
                        found[1] = parser.nextText().trim();
                    }
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException("Bad VAST document", e);
        }
        return found;
    }

    private static String fetch(String url) throws IOException {
        String body = (String) new AdResponseParser().execute(new HttpRequest.Builder().url(url).build(), (status, stream) -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while (stream != null && (read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            String text = status >= 200 && status < 300 ? out.toString("UTF-8") : null;
            return () -> text;
        }).getData();
        if (body == null) {
            throw new IOException("VAST wrapper " + url + " gave no document");
        }
        return body;
    }
}
