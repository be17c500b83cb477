// Stand-in for the Smaato SDK's PlayerState (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; the player's states.
package com.smaato.sdk.video.vast.vastplayer;

enum PlayerState {
}
