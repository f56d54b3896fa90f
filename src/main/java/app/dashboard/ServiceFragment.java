package app.dashboard;

import androidx.fragment.app.Fragment;

/** The services page that the dashboard's add-user tile loads; nothing in this code says what it holds. */
public class ServiceFragment extends Fragment {
}
