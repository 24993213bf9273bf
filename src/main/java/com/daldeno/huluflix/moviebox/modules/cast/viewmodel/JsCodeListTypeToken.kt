/*
 * Supplies the List<String> type that exeJs passes to MMKVUtils.get.
 */
package com.daldeno.huluflix.moviebox.modules.cast.viewmodel

import com.google.common.reflect.TypeToken

class JsCodeListTypeToken : TypeToken<List<String>>()
