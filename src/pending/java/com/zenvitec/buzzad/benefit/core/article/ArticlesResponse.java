/*
 * Holds the articles reply as a code, a message and a nested result carrying the articles and the
 * query key; ArticlesRequest treats a null result as a failure.
 */
package com.zenvitec.buzzad.benefit.core.article;

import c.k.e.y.b;

import com.zenvitec.buzzad.benefit.core.models.Article;

import java.util.Collection;

public class ArticlesResponse {

    public static class Result {
        @b("articles")
        public Collection<Article> articles;

        @b("query_key")
        public String queryKey;
    }

    @b("code")
    public int code;

    @b("message")
    public String message;

    @b("result")
    public Result result;
}
