package okhttp.codec;

import streams.DataSink;
import streams.DataSource;

import okhttp3.D_2;
import okhttp3.I_2;
import okhttp3.J_2;
import okhttp3.internal.connection.m_2;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface ExchangeCodec {

    /**
     * Returns the connection that carries this codec.
     */
    m_2 getConnection();

    /**
     * Returns an output stream where the request body can be streamed.
     */
    DataSink createRequestBody(D_2 request, long contentLength);

    /**
     * Prepares the HTTP headers and sends them to the server.
     */
    void writeRequestHeaders(D_2 request);

    /**
     * Left without documentation; its role is not shown by this interface.
     */
    void a();

    void h();

    /**
     * Reads the response headers.
     */
    I_2 readResponseHeaders(boolean expectContinue);

    /**
     * Returns the length of the response, if known.
     */
    long reportedContentLength(J_2 response);

    /**
     * Creates a stream to read the response body.
     */
    DataSource openResponseBodySource(J_2 response);

    /**
     * Cancel this stream.
     */
    void cancel();
}
