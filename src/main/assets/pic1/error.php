<html><body style="font-family:sans-serif;text-align:center;padding-top:40%">
<h3>Page not available</h3><p>Check the internet connection and try again.</p>
</body></html>
