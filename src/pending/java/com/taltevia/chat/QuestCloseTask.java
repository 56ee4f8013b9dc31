/*
 * Depending on caseIndex, either reads a page back from the DocumentCache's documents map or
 * fetches a page over HTTP GET, parses it and stores it there under the URL string. The fetch path
 * builds a request, executes it and feeds the response body once into the parser. It then writes
 * the charset back onto the response and wraps the parsed document.
 */
package com.taltevia.chat;

import com.google.common.reflect.x_2;

import http.ArgChecks;
import http.DocumentParser;
import http.FetchResponse;
import http.RequestBuilder;
import http.ResponseHolder;
import page.ParsedPage;
import streams.DataReader;
import streams.StreamSource;
import text.Strings;
import app.dispatch.MultiplexHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

import org.jsoup.Connection;
import org.jsoup.helper.ValidationException;
import org.jsoup.nodes.h_2;

/**
 * Case 0 returns the cached page for the URL; otherwise the page is fetched, parsed and cached.
 */
public final class QuestCloseTask implements Callable {
    public final DocumentCache cache;
    public final String url;
    public final int caseIndex;

    public QuestCloseTask(DocumentCache cache, String url, int caseIndex) {
        this.caseIndex = caseIndex;
        this.cache = cache;
        this.url = url;
    }

    @Override
    public final Object call() throws IOException {
        int caseIndex = this.caseIndex;
        String url = this.url;
        DocumentCache cache = this.cache;
        ResponseHolder session;
        FetchResponse response;
        h_2 result;
        switch (caseIndex) {
            case 0:
                // A lookup only, with no fetch; it can see a page only after a fetch task for the
                // same URL string has stored one.
                return (ParsedPage) cache.documents.get(url);
            default:
                // A malformed url throws MalformedURLException here, which is an IOException
                // declared by call, before any request state is built.
                new URL(url);

                session = new ResponseHolder();

                RequestBuilder req = new RequestBuilder();

                ArgChecks.requireNotEmpty(url, "url");

                try {
                    URL urlObject = new URL(url);
                    // The request uses the normalized URL, while the cache below is keyed by the
                    // original string.
                    req.url = (new MultiplexHolder(urlObject)).normalizeUrl();
                } catch (MalformedURLException e) {
                    throw new IllegalArgumentException(Strings.concat("The supplied URL, '", url, "', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls"), e);
                }

                ArgChecks.requireNotEmpty("User-Agent", "name");
                // Removing before adding leaves a single User-Agent value.
                req.removeHeader("User-Agent");
                req.addHeader("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1;");
                ArgChecks.requireNotNullParam(Connection.Method.GET, "method");
                req.method = Connection.Method.GET;

                session.response = FetchResponse.execute(req, null);
                ArgChecks.requireNotNull(session.response);

                response = session.response;
                x_2 res = null;

                ArgChecks.requireTrue("Request must be executed (with .execute(), .get(), or .post() before parsing response", response.executed);
                DataReader byteData = response.bodyStream;
                // A buffered body is reread from its array up to limit, and inputStreamRead is
                // cleared so that the check below lets it be parsed again.
                if (response.bodyBytes != null) {
                    ByteArrayInputStream bodyStream = new ByteArrayInputStream(response.bodyBytes.array(), 0, response.bodyBytes.limit());
                    byteData = new DataReader(new StreamSource(bodyStream), 0);
                    response.inputStreamRead = false;
                }

                // An unbuffered body stream can be consumed only once, so a second parse fails
                // here.
                if (response.inputStreamRead) {
                    throw new ValidationException("Input stream already read and parsed, cannot re-read.");
                }
                ArgChecks.requireNotNull(byteData);
                // The flag is set before parsing, so a parse that throws still counts as a read.
                response.inputStreamRead = true;
                String charset = response.charset;
                String baseUri = response.url.toExternalForm();
                try {
                    res = DocumentParser.readInput(byteData, charset, baseUri, response.request.parser);
                    result = DocumentParser.parseInput(res, baseUri, response.request.parser);
                } finally {
                    // Closing in finally releases the reader even when parsing throws.
                    if (res != null) {
                        ((DataReader)res.c_4).close();
                    }
                }

                // The response's charset is replaced by the name taken from the parsed result.
                response.charset = result.k.b.name();
                response.releaseStream();
        }
        ParsedPage parsed = new ParsedPage(result);
        // put replaces any page already stored under the same URL string.
        cache.documents.put(url, parsed);
        return parsed;
    }
}
