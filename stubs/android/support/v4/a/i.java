// Stand-in for the support library's Fragment, handed on to android.app.Fragment.
package android.support.v4.a;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

public class i extends Fragment {
    /** View animation (R.anim) to play on this fragment's view; set by the transaction. */
    int enterAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = a(inflater, container, savedInstanceState);
        if (view != null && enterAnimation != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), enterAnimation));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        q();
    }

    @Override
    public void onPause() {
        r();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        s();
        super.onDestroy();
    }

    /** Makes this fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void g(Bundle arguments) {
        setArguments(arguments);
    }

    public Bundle h() {
        return getArguments();
    }

    public Context j() {
        return getActivity();
    }

    public c k() {
        return (c) getActivity();
    }

    public Resources l() {
        return getResources();
    }

    public n m() {
        return new n(getFragmentManager());
    }

    public View p() {
        return getView();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    /** Resume hook. */
    public void q() {
    }

    /** Pause hook. */
    public void r() {
    }

    /** Destroy hook. */
    public void s() {
    }
}
