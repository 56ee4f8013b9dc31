// Stand-in for startactivityx (com.github.skgmn:startactivityx): the outcome of a permission
// request.
package com.github.skgmn.startactivityx

class GrantResult(val granted: Boolean)
