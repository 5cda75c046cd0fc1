package net

import aws.smithy.kotlin.runtime.net.url.Url

// smithy-kotlin's client Endpoint (its http-client module is not in the build): the URL a client sends requests to
class Endpoint(val uri: Url) {
    constructor(uri: String) : this(Url.parse(uri))
}
