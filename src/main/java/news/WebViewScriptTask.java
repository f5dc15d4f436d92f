/*
 * Runs one of two jobs on a news-detail WebView. Action 0 resizes the WebView to its own
 * getContentHeight, and any other action injects page scripts. Those scripts hook media play
 * events to the page bridge, read the document height back through WebViewHeightCallback, and
 * reshape video-js players. As a Runnable, it can be posted to the WebView's thread, where WebView
 * calls must run.
 */
package news;

import android.webkit.WebView;

import app.news.detail.NewsDetailWebClient;

public final class WebViewScriptTask implements Runnable {

    public final int action;

    public final NewsDetailWebClient host;

    public final WebView webView;

    public WebViewScriptTask(NewsDetailWebClient host, WebView webView, int action) {

        this.action = action;
        this.host = host;
        this.webView = webView;
    }

    @Override
    public void run() {


        switch (action) {
            case 0:
                // This path uses only the height the WebView reports itself and runs no script.
                host.webView.adjustHeight(webView, webView.getContentHeight());
                break;
            // The video and audio scripts attach a play listener to each matching element present
            // at that moment, calling window.zyApp.videoPlay or audioPlay, and each run adds one
            // more listener. The height script returns scrollHeight to WebViewHeightCallback. The
            // last script sets each video-js element to full width and to a height equal to
            // getWebWidth divided by video-real-width over video-real-height. For example, 1280 by
            // 720 at a width of 360 gives 202.5px. It also appends a timeHid paragraph copying a
            // sibling element's inner HTML and marks the player playsinline.
            default:
                //视频播放
                webView.loadUrl(
                        "javascript:(function() {" +
                                "var eleTags=document.getElementsByTagName('video');" +
                                "for(let index=0;index<eleTags.length;index++){" +
                                "let ele=eleTags[index];" +
                                "ele.addEventListener(\"play\",function(){" +
                                "window.zyApp.videoPlay();" +
                                "});" +
                                "}" +
                                "})()");

                //音频播放
                webView.loadUrl(
                        "javascript:(function() {" +
                                "var eleTags=document.getElementsByTagName('audio');" +
                                "for(let index=0;index<eleTags.length;index++){" +
                                "let ele=eleTags[index];" +
                                "ele.addEventListener(\"play\",function(){" +
                                "window.zyApp.audioPlay();" +
                                "});" +
                                "}" +
                                "})()");
                //获取WEB高度
                webView.evaluateJavascript(
                        "(function() { window.zyApp.log('aaaaa');return document.documentElement.scrollHeight; })();",
                        new WebViewHeightCallback(host, webView)
                );
                //修改视频属性
                webView.evaluateJavascript("(function() {" +
                                "window.zyApp.log('1111111111111111 get height')\n" +
                                "let getAllRealVideo = document.getElementsByClassName('video-js');\n" +
                                "let getDocWidth = window.zyApp.getWebWidth();\n" +
                                "window.zyApp.log('getDocWidth : ' + getDocWidth)\n" +
                                "    for (var i = 0; i < getAllRealVideo.length; i++ ){\n" +
                                "        let bili = getAllRealVideo[i].getAttribute('video-real-width') / getAllRealVideo[i].getAttribute('video-real-height');\n" +
                                "        getAllRealVideo[i].style.setProperty('height', getDocWidth / bili + 'px', 'important');\n" +
                                "        getAllRealVideo[i].style.setProperty('width', '100%', 'important');\n" +
                                "        const pythonElement = document.createElement(\"p\")\n" +
                                "        pythonElement.setAttribute(\"class\",\"timeHid\");\n" +
                                "        pythonElement.textContent = getAllRealVideo[i].parentNode.firstChild.nextElementSibling.innerHTML;\n" +
                                "window.zyApp.log('innerHTML : ' + i + ':' + getAllRealVideo[i].parentNode.firstChild.nextElementSibling.innerHTML);\n" +
                                "        getAllRealVideo[i].parentNode.appendChild(pythonElement);\n" +
                                "        getAllRealVideo[i].setAttribute(\"webkit-playsinline\",\"true\");\n" +
                                "        getAllRealVideo[i].setAttribute(\"playsinline\",\"true\");" +
                                "    }\n" +
                                "})();", null);
        }
    }
}
