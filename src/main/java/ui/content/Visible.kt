/*
 * A Content variant carrying a title; ContentLambda kind 0 draws it.
 */
package ui.content

data class Visible(val title: String) : Content
