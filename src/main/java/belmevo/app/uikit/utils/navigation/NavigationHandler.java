/*
 * Receives navigation events from the SingleUIEvent it observes and routes each one by its integer
 * type. Types below 10000 are handled here: finishing the screen, opening a URL in
 * WebViewActivity, firing an external view intent, and returning a result to the caller. Types
 * 10000–19999 go to onActivityAction and 20000–29999 to onFragmentAction; subclasses override
 * these, and by default both return false. The FragmentNavigator built in the constructor supplies
 * the activity that every action uses. An event that no branch handles is only logged.
 */
package belmevo.app.uikit.utils.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.Tools.tuple.BindingTriple;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.UiEventHandler;

/**
 * acitivity的导航工具类
 * 接收导航事件，统一管理跳转的实现
 */
public abstract class NavigationHandler extends UiEventHandler<NavigationEvent2> {
    public static final String logTag = "a";

    /**
     * Built once per handler from the activity and an optional fragment, and handed to every
     * handle* method.
     */
    public final FragmentNavigator navigator;

    public NavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
        // No fragment is given here, so the navigator is built with a null fragment.
        this(activity, null, event);
    }

    public NavigationHandler(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationEvent2> event) {
        super(activity);
        this.navigator = new FragmentNavigator(activity, fragment);
        // Subscribing happens after navigator is assigned, so an event delivered through observe
        // finds it set.
        observe(event);
    }

    /**
     * 处理通用部分事件
     */
    protected boolean handleCommonAction(FragmentNavigator fragmentNavigator, NavigationEvent2 navigation) {
        // Only types 1 to 5 are handled; any other type below 10000 falls to default and reports
        // failure.
        switch (navigation.type) {
            case 1:
                fragmentNavigator.activity.finish();
                // If the finished activity was the root of its task, a new task stack is built
                // from the fixed deep-link URI, so a screen is started in place of the closed
                // root.
                if (fragmentNavigator.activity.isTaskRoot()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"));
                    TaskStackBuilder.create(fragmentNavigator.activity).addNextIntentWithParentStack(intent).startActivities();
                }
                return true;

            case 3: {

                // Defaults apply when data is a plain String: empty title and color -1.
                String url_str = null;
                String title_str = "";
                int color_value = -1;


                // Data may be a String (url), a BindingPair (url, title) or a BindingTriple (url,
                // title, Integer color). Any other type, including null, returns false and starts
                // nothing. Elements of another type throw ClassCastException at these casts.
                if (navigation.data instanceof String) {
                    url_str = (String) navigation.data;
                } else if (navigation.data instanceof BindingPair) {
                    BindingPair pair = (BindingPair) navigation.data;

                    url_str = (String) pair.first;
                    title_str = (String) pair.second;

                } else if (navigation.data instanceof BindingTriple) {
                    BindingTriple three_item = (BindingTriple) navigation.data;

                    url_str = (String) three_item.first;
                    title_str = (String) three_item.second;
                    color_value = (Integer) three_item.third;
                } else {
                    return false;
                }

                Intent intent = WebViewActivity.createIntent(fragmentNavigator.activity, title_str, url_str, color_value);
                fragmentNavigator.activity.startActivity(intent);
                return true;
            }
            case 2: {
                try {
                    // The data must be a String URI. Any exception other than
                    // ActivityNotFoundException, such as a failed cast, is only logged. True is
                    // returned even then, so navigate does not report a failure.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) navigation.data));
                    fragmentNavigator.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //没有可处理该链接的应用
                    ToastUtils.show(ErrorMessages.ErrorStrings.getText());
                } catch (Exception e) {
                    Logger.d(logTag, "启动intent发生未知错误,exception:%s", e.getMessage());
                }
                return true;
            }
            case 4: {
                Intent intent = fragmentNavigator.activity.getIntent();
                // The URL is written into the activity's own launching intent, and that intent is
                // sent back as the RESULT_OK data. setResult must come before finish so the result
                // reaches the caller.
                intent.putExtra("AUTHORIZE_URL", (String) navigation.data);
                fragmentNavigator.activity.setResult(Activity.RESULT_OK, intent);
                fragmentNavigator.activity.finish();
                return true;
            }
            case 5: {
                Activity activity = fragmentNavigator.activity;
                // Returns RESULT_OK with the unchanged launching intent, with no extra added.
                activity.setResult(Activity.RESULT_OK, fragmentNavigator.activity.getIntent());
                fragmentNavigator.activity.finish();
                return true;
            }

            default:
                return false;
        }
    }

    /**
     * 处理导航事件
     *
     * @return 如果正确处理了事件, 返回true, 否则返回false
     */
    protected final boolean navigate(AppCompatActivity activity, NavigationEvent2 navigation) {
        // Routing by range. For example, 3 goes to common actions, 10005 to activity actions,
        // 25000 to fragment actions, and 30000 or more is rejected. Negative types land in the
        // common switch and hit its default.
        if (navigation.type < 10000) {
            return handleCommonAction(this.navigator, navigation);
        } else if (navigation.type < 20000) {
            return handleActivityAction(this.navigator, navigation);
        } else if (navigation.type < 30000) {
            return handleFragmentAction(this.navigator, navigation);
        } else {
            return false;
        }
    }

    /**
     * 处理fragment相关的跳转
     */
    protected boolean handleFragmentAction(FragmentNavigator fragmentNavigator, NavigationEvent2 navigation) {
        // Passes only the activity on to the subclass hook.
        return this.onFragmentAction(fragmentNavigator.activity, navigation);
    }

    /**
     * 供子类复写,用于处理fragment相关的跳转
     */
    protected boolean onFragmentAction(AppCompatActivity appCompatActivity, NavigationEvent2 navigation) {
        return false;
    }

    /**
     * 用于处理activity的跳转
     */
    protected boolean handleActivityAction(FragmentNavigator fragmentNavigator, NavigationEvent2 navigation) {
        // Passes only the activity on to the subclass hook.
        return this.onActivityAction(fragmentNavigator.activity, navigation);
    }

    /**
     * 供子类复写,用于处理activity的跳转
     */
    protected boolean onActivityAction(AppCompatActivity activity, NavigationEvent2 navigation) {
        return false;
    }

    @Override
    protected void handleEvent(AppCompatActivity activity, NavigationEvent2 navigationEvent) {
        // A failed navigation is only logged, and the event is not retried.
        if (!navigate(activity, navigationEvent)) {
            Logger.d(logTag, "没有导航成功,navigation:%s", navigationEvent.toString());
        }
    }
}
