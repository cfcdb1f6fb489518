/* The page side of the app's bridge (app/jsbridge/JsBridge), injected when a page finishes loading. A page calls
   window.jsonRPC.invoke(method, params, callback) (or notify, with no answer); the app answers an id through
   window.jsonRPC.onMessage({jsonrpc, id, result}). The app joins the lines without line breaks: no line comments. */
(function () {
    if (window.jsonRPC) {
        return;
    }
    var callbacks = {};
    var nextId = 1;
    window.jsonRPC = {
        invoke: function (method, params, callback) {
            var id = nextId++;
            if (callback) {
                callbacks[id] = callback;
            }
            NEJsbridge2.invoke(id, method, params == null ? null : JSON.stringify(params));
            return id;
        },
        notify: function (method, params) {
            NEJsbridge2.call(method, params == null ? null : JSON.stringify(params));
        },
        onMessage: function (message) {
            var callback = callbacks[message.id];
            if (callback) {
                delete callbacks[message.id];
                callback(message.result);
            }
        }
    };
})();
