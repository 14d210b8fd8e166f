package belmevo.app.ui.main;

import androidx.fragment.app.Fragment;

/**
 * The empty page that MainPagerAdapter shows at a position until the tab's own fragment replaces it.
 */
public class MainHomeFragment extends Fragment {
}
